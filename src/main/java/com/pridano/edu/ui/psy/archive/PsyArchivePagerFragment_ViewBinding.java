/*
 * Binds the pager fragment's refresh container and recycler view from the inflated layout into its
 * fields, and clears them again on unbind. findRequiredViewAsType throws if a view is missing or
 * has the wrong type, naming the field in the message. A second unbind throws because the target
 * reference has already been cleared.
 */
package com.pridano.edu.ui.psy.archive;

import android.support.v7.widget.RecyclerView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class PsyArchivePagerFragment_ViewBinding implements Unbinder {
    private PsyArchivePagerFragment target;

    public PsyArchivePagerFragment_ViewBinding(PsyArchivePagerFragment target, View source) {
        this.target = target;

        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PsyArchivePagerFragment target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields so that any later unbind fails at the
        // check above.
        this.target = null;

        target.multipleRefreshLayout = null;
        target.recyclerView = null;
    }
}
