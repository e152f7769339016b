/*
 * Callback registered by ChatFragment for ACTION_NOTIFY_MESSAGE broadcasts. On that action it asks
 * the fragment's message presenter to load more messages, and it does nothing while the presenter
 * is null, which is the case before onViewCreated and after onDestroyView.
 */
package com.pridano.edu.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;

import app.broadcast.BroadcastManager;
import com.pridano.edu.event2.EventActions;

class BroadcastEventListener implements BroadcastManager.ReceiverCallback {

    final ChatFragment fragment;

    BroadcastEventListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String s, String action, Bundle bundle) {
        if (TextUtils.equals(action, EventActions.ACTION_NOTIFY_MESSAGE) && null != fragment.presenter) {
            fragment.presenter.loadMoreMessages();
        }
    }
}
