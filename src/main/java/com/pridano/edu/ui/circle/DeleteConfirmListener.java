/*
 * Positive-button handler of the delete confirmation: it sends the confirmed friend's userID to
 * the fragment's presenter, read at click time.
 */
package com.pridano.edu.ui.circle;

import android.content.DialogInterface;
import android.edu.business.domain.Friend;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final CircleItemActionListener owner;
    final Friend friend;

    DeleteConfirmListener(CircleItemActionListener owner, Friend friend) {
        this.owner = owner;
        this.friend = friend;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null presenter or a null friend makes the click do nothing.
        if (owner.fragment.presenter == null || friend == null) {
            return;
        }

        owner.fragment.presenter.addFriend(friend.userID);
    }
}
