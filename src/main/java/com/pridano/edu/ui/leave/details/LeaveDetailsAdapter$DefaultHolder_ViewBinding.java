/*
 * Fills a DefaultHolder's row container and its title and content text views from the views with
 * those ids in source. unbind sets them back to null after clearing target, so a second call
 * throws IllegalStateException.
 */
package com.pridano.edu.ui.leave.details;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class LeaveDetailsAdapter$DefaultHolder_ViewBinding implements Unbinder {
    private LeaveDetailsAdapter.DefaultHolder target;

    public LeaveDetailsAdapter$DefaultHolder_ViewBinding(LeaveDetailsAdapter.DefaultHolder target, View source) {
        this.target = target;

        // DefaultHolder.bind replaces this view's background for rows of type 0 or 1, so it must
        // be a RelativeLayout or the lookup throws.
        target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.defaultLayout, "field 'defaultLayout'", RelativeLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaveDetailsAdapter.DefaultHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.defaultLayout = null;
        target.txtTitle = null;
        target.txtContent = null;
    }
}
