/*
 * Link click handler for one row: it forwards the url of the Friend captured at bind time to the
 * adapter's callback and ignores the click when no callback was given.
 */
package com.pridano.edu.ui.circle;

import android.edu.business.domain.Friend;
import android.view.View;

class FriendUrlClickListener implements View.OnClickListener {

    final CircleAdapter.DefaultHolder holder;
    final Friend friend;
    final CircleAdapter.ItemActionCallback callback;

    FriendUrlClickListener(CircleAdapter.DefaultHolder holder, CircleAdapter.ItemActionCallback callback, Friend friend) {
        this.holder = holder;
        this.callback = callback;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onUrlClick(friend.url);
        }
    }
}
