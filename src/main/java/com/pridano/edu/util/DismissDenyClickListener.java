package com.pridano.edu.util;

import android.view.View;

import app.permissions.core.request.PermissionListener;

final class DismissDenyClickListener implements View.OnClickListener {
    final android.support.v7.app.AlertDialog dialog;
    final PermissionListener listener;

    DismissDenyClickListener(android.support.v7.app.AlertDialog dialog, PermissionListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog, then reports onDenied with a null list; nothing is reported when the
        // listener is null.
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onDenied(null);
        }

    }
}
