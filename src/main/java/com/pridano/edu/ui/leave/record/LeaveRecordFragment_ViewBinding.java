/*
 * Butter Knife binding for LeaveRecordFragment. The constructor finds the toolbar, refresh layout
 * and list in the given root view by id and casts each one to its field's type. unbind then sets
 * those fields back to null.
 */
package com.pridano.edu.ui.leave.record;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class LeaveRecordFragment_ViewBinding implements Unbinder {
    private LeaveRecordFragment target;

    public LeaveRecordFragment_ViewBinding(LeaveRecordFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multipleRefreshLayout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LeaveRecordFragment target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the fragment's view fields are null, which is why its methods test them for
        // null before use.
        target.toolbar = null;
        target.multipleRefreshLayout = null;
        target.recyclerView = null;
    }
}
