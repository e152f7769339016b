/*
 * Closes the dialog it is attached to; MineItemListener uses it as the cancel button of the
 * sign-out prompt.
 */
package com.pridano.edu.ui.mine;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final MineItemListener itemListener;

    DismissListener(MineItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
