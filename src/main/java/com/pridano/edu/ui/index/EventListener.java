/*
 * Listens for broadcast messages. When the action is the refresh-student action, it sets the
 * fragment's needsRefresh flag instead of reloading at once. Every other action, the sender and
 * the bundle are ignored.
 */
package com.pridano.edu.ui.index;

import android.os.Bundle;

import app.broadcast.BroadcastManager;
import com.pridano.edu.event2.EventActions;

class EventListener implements BroadcastManager.ReceiverCallback {
    final IndexFragment indexFragment;

    EventListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onMessage(String sender, String action, Bundle data) {
        if (action.equals(EventActions.ACTION_REFRESH_STUDENT)) {
            indexFragment.needsRefresh.set(true);
        }
    }
}
