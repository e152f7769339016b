/*
 * Forwards a click on the footer's detail view to the adapter's ItemClickListener.onDetailClick.
 * When no listener was set, the click does nothing.
 */
package com.pridano.edu.ui.invite;

import android.view.View;

class DetailClickListener implements View.OnClickListener {
    final InviteAdapter.DetailHolder holder;
    final InviteAdapter.ItemClickListener listener;

    DetailClickListener(InviteAdapter.DetailHolder holder, InviteAdapter.ItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onDetailClick();
        }
    }

}
