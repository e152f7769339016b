/*
 * Dialog click listener that signs out through its fragment's goToMainSignOut, whichever dialog
 * button was clicked.
 */
package com.pridano.edu.base;

import android.content.DialogInterface;

class SignOutClickListener implements DialogInterface.OnClickListener {
    final BaseFragment fragment;

    SignOutClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.goToMainSignOut();
    }
}
