/*
 * Dialog button handler that ignores the click. It leaves both the dialog and the fragment
 * untouched, whichever button was pressed.
 */
package com.pridano.edu.ui.index;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    final IndexFragment indexFragment;

    EmptyClickListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
