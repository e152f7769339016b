/*
 * Connects an ApprovalHolder to its inflated row. The constructor finds the icon and two text
 * views by id inside source and stores them on the holder, and unbind releases them. unbind works
 * only once, because its first call clears target.
 */
package com.pridano.edu.ui.leave.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class LeaveDetailsAdapter$ApprovalHolder_ViewBinding implements Unbinder {
    private LeaveDetailsAdapter.ApprovalHolder target;

    public LeaveDetailsAdapter$ApprovalHolder_ViewBinding(LeaveDetailsAdapter.ApprovalHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the quoted field when the id is absent from
        // source or the view has another type.
        target.imgApproval = Utils.findRequiredViewAsType(source, R.id.imgApproval, "field 'imgApproval'", ImageView.class);
        target.txtLeaveApproval = Utils.findRequiredViewAsType(source, R.id.txtLeaveApproval, "field 'txtLeaveApproval'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaveDetailsAdapter.ApprovalHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgApproval = null;
        target.txtLeaveApproval = null;
        target.txtDescription = null;
    }
}
