/*
 * Whenever the WebDialog is dismissed, by any path, removes its pending auto-dismiss task and
 * nulls its handler, so no further delayed dismiss is scheduled.
 */
package com.pridano.edu.webkit;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final WebDialog webDialog;

    DismissListener(WebDialog webDialog) {
        this.webDialog = webDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (webDialog.handler != null) {
            webDialog.handler.removeCallbacks(webDialog.dismissTask);
            webDialog.handler = null;
        }
    }
}
