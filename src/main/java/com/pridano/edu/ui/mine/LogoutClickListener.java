/*
 * On confirming the sign-out dialog, calls the profile fragment's clearCache, which calls the user
 * service and then goToMainSignOut.
 */
package com.pridano.edu.ui.mine;

import android.content.DialogInterface;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final MineItemListener itemListener;

    LogoutClickListener(MineItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        itemListener.fragment.clearCache();
    }
}
