/*
 * Binds the spacer view of an EmptyHolder by id. It uses findRequiredView with no type check,
 * since the holder only changes its layout params. unbind sets the field to null and rejects a
 * repeated call.
 */
package com.pridano.edu.ui.leave.details;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class LeaveDetailsAdapter$EmptyHolder_ViewBinding implements Unbinder {
    private LeaveDetailsAdapter.EmptyHolder target;

    public LeaveDetailsAdapter$EmptyHolder_ViewBinding(LeaveDetailsAdapter.EmptyHolder target, View source) {
        this.target = target;

        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    }

    @Override
    public void unbind() {
        LeaveDetailsAdapter.EmptyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewEmpty = null;
    }
}
