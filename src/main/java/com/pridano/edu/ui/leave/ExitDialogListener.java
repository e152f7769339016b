/*
 * Dialog button handler that closes the dialog, then finishes the hosting activity so the leave
 * screen is left.
 */
package com.pridano.edu.ui.leave;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final LeaveFragment fragment;

    ExitDialogListener(LeaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.getActivity().finish();
    }
}
