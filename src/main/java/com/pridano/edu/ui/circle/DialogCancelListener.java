/*
 * Negative-button handler of the delete confirmation; it does nothing, and the AlertDialog closes
 * on the button press, so no request is sent.
 */
package com.pridano.edu.ui.circle;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

    final CircleItemActionListener owner;

    DialogCancelListener(CircleItemActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
