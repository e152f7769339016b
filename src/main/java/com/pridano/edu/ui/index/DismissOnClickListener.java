/*
 * Dialog button handler that closes its dialog, whichever button position was pressed, and does
 * nothing else.
 */
package com.pridano.edu.ui.index;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    final IndexFragment indexFragment;

    DismissOnClickListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        dialog.dismiss();
    }
}
