/*
 * Row click handler: it closes the row's swipe layout, then passes the view, the holder's position
 * and the bound Friend to onItemAction.
 */
package com.pridano.edu.ui.circle;

import android.edu.business.domain.Friend;
import android.view.View;

class HolderClickListener implements View.OnClickListener {

    final CircleAdapter.DefaultHolder holder;
    final Friend friend;
    final CircleAdapter.ItemActionCallback callback;

    HolderClickListener(CircleAdapter.DefaultHolder holder, CircleAdapter.ItemActionCallback callback, Friend friend) {
        this.holder = holder;
        this.callback = callback;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // getAdapterPosition() is read at click time, so it reflects moves since binding; with
            // no callback the swipe layout is left open.
            holder.swipeLayout.close();
            callback.onItemAction(v, holder.getAdapterPosition(), friend);
        }
    }
}
