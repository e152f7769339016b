/*
 * Delayed task that WebDialog posts so that it closes itself automatically.
 */
package com.pridano.edu.webkit;

class DismissTask implements Runnable {
    final WebDialog webDialog;

    DismissTask(WebDialog webDialog) {
        this.webDialog = webDialog;
    }

    @Override
    public void run() {
        webDialog.dismiss();
    }
}
