/*
 * Assigns the button found by id in the row view to a CancelHolder, and unbind sets it back to
 * null. A second unbind throws, because target is cleared first.
 */
package com.pridano.edu.ui.leave.details;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class LeaveDetailsAdapter$CancelHolder_ViewBinding implements Unbinder {
    private LeaveDetailsAdapter.CancelHolder target;

    public LeaveDetailsAdapter$CancelHolder_ViewBinding(LeaveDetailsAdapter.CancelHolder target, View source) {
        this.target = target;

        // CancelHolder.bind attaches its click listener to this field, which stays null until this
        // assignment runs.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    }

    @Override
    public void unbind() {
        LeaveDetailsAdapter.CancelHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
    }
}
