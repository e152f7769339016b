/*
 * Dialog button handler that just closes the dialog and leaves the leave form open.
 */
package com.pridano.edu.ui.leave;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final LeaveFragment fragment;

    DismissDialogListener(LeaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
