/*
 * Positive-button handler that continues a pending permission request when a ResultCallback was
 * given, and otherwise reports a denial to the listener.
 */
package com.pridano.edu.util;

import android.content.DialogInterface;

import app.permissions.core.request.PermissionListener;
import app.permissions.core.request.ResultCallback;

final class PositiveDialogListener implements DialogInterface.OnClickListener {
    final ResultCallback resultCallback;
    final PermissionListener listener;

    PositiveDialogListener(ResultCallback resultCallback, PermissionListener listener) {
        this.resultCallback = resultCallback;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With neither a callback nor a listener the click does nothing; onDenied gets null rather
        // than a list, and the dialog is not dismissed here.
        if (this.resultCallback != null) {
            this.resultCallback.execute();
        } else if (this.listener != null) {
            this.listener.onDenied(null);
        }

    }
}
