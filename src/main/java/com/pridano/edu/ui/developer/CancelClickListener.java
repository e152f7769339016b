/*
 * Negative-button handler for the save confirmation. Its body is empty, so the dialog's own
 * dismissal is the only effect and no config is saved.
 */
package com.pridano.edu.ui.developer;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MenuClickListener menuListener;

    CancelClickListener(MenuClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
