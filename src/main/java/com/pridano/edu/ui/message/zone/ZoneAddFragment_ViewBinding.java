/*
 * Butter Knife style binding for the add-photo screen. It finds the toolbar, the cancel text and
 * the grid in the inflated layout and stores them on the fragment, and it fails if any of these
 * views is missing. The cancel view gets a CancelClickListener and is also kept here so that
 * unbind can remove that listener. unbind clears the fragment's fields and can run only once.
 */
package com.pridano.edu.ui.message.zone;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ZoneAddFragment_ViewBinding implements Unbinder {
    private ZoneAddFragment target;

    private View optCancelView;

    public ZoneAddFragment_ViewBinding(ZoneAddFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The view is looked up once as a plain View and then cast to TextView, so the field and
        // the click listener share the same instance.
        View optCancelCache = Utils.findRequiredView(source, com.pridano.edu.R.id.opt_cancel, "field 'optCancel' and method 'cancel'");
        target.optCancel = Utils.castView(optCancelCache, com.pridano.edu.R.id.opt_cancel, "field 'optCancel'", TextView.class);
        optCancelView = optCancelCache;
        optCancelCache.setOnClickListener(new CancelClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ZoneAddFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.optCancel = null;
        target.recyclerView = null;

        // Removing the listener drops its reference to the fragment.
        optCancelView.setOnClickListener(null);
        optCancelView = null;
    }
}
