/*
 * Assigns LeaveDetailsFragment's toolbar, its two refresh layouts and its recycler view by id from
 * the root view. Each lookup throws if the id is missing or the view has another type.
 * onViewCreated dereferences these fields directly. The loading methods instead check the refresh
 * layouts for null, which is the state unbind leaves them in.
 */
package com.pridano.edu.ui.leave.details;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class LeaveDetailsFragment_ViewBinding implements Unbinder {
    private LeaveDetailsFragment target;

    public LeaveDetailsFragment_ViewBinding(LeaveDetailsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.contentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.contentRefreshLayout, "field 'contentRefreshLayout'", MultipleRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LeaveDetailsFragment target = this.target;
        // The first unbind clears target, so a repeated call fails here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.multipleRefreshLayout = null;
        target.contentRefreshLayout = null;
        target.recyclerView = null;
    }
}
