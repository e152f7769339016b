/*
 * Dialog button handler that, when the fragment has a presenter, clears the fragment's refreshed
 * flag and calls the presenter's loadLeaveDetail with the fragment's leave ID.
 */
package com.pridano.edu.ui.leave.details;

import android.content.DialogInterface;

class CancelConfirmListener implements DialogInterface.OnClickListener {
    final LeaveDetailsFragment fragment;

    CancelConfirmListener(LeaveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (null != fragment.presenter) {
            fragment.refreshed.set(false);
            fragment.presenter.loadLeaveDetail(fragment.leaveID);
        }
    }
}
