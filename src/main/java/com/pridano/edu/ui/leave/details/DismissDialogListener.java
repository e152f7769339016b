/*
 * Dialog button handler that only dismisses the dialog whose button was clicked and leaves the
 * fragment's state untouched.
 */
package com.pridano.edu.ui.leave.details;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final LeaveDetailsFragment fragment;

    DismissDialogListener(LeaveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
