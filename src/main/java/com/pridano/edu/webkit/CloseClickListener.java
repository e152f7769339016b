/*
 * Click listener that dismisses its WebDialog; WebDialog attaches it to its close image.
 */
package com.pridano.edu.webkit;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WebDialog webDialog;

    CloseClickListener(WebDialog webDialog) {
        this.webDialog = webDialog;
    }

    @Override
    public void onClick(View view) {
        webDialog.dismiss();
    }
}
