/*
 * Dialog button listener that keeps a reference to the more fragment but ignores both the dialog
 * and the pressed button, so a button wired to it adds no action of its own.
 */
package com.pridano.edu.ui.more;

import android.content.DialogInterface;

class MoreDialogClickListener implements DialogInterface.OnClickListener {
    final MoreFragment moreFragment;

    MoreDialogClickListener(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Intentionally does nothing.
    }
}
