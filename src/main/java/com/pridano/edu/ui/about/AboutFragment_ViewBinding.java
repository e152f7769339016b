/*
 * Connects AboutFragment to its layout. The constructor looks up the toolbar, refresh layout and
 * version text into the fragment's fields, then attaches debounced listeners that call clickLogo
 * and update. unbind reverses all of this and may run only once.
 */
package com.pridano.edu.ui.about;

import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View logoView;

    private View updateView;

    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);

        // findRequiredView throws if the id is missing from the layout, so a layout that drops one
        // of these views fails at bind time.
        logoView = Utils.findRequiredView(source, R.id.img_logo, "method 'clickLogo'");
        logoView.setOnClickListener(new LogoClickAction(this, target));
        updateView = Utils.findRequiredView(source, R.id.version_update, "method 'update'");
        updateView.setOnClickListener(new UpdateClickAction(this, target));
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.multipleRefreshLayout = null;
        target.version = null;

        logoView.setOnClickListener(null);
        logoView = null;
        updateView.setOnClickListener(null);
        updateView = null;
    }
}
