/*
 * Dialog button handler that dismisses the dialog and then runs the stored ResultCallback, which
 * must be non-null.
 */
package com.pridano.edu.util;

import android.content.DialogInterface;

import app.permissions.core.request.ResultCallback;

final class ExecuteDialogListener implements DialogInterface.OnClickListener {
    final ResultCallback resultCallback;

    ExecuteDialogListener(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.resultCallback.execute();
    }
}
