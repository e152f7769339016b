/*
 * Fetches the counseling screen's data again when a reservation-progress broadcast arrives. The
 * sender and extras are ignored.
 */
package com.pridano.edu.ui.counseling.main;

import android.os.Bundle;
import android.text.TextUtils;

import app.broadcast.BroadcastManager;
import com.pridano.edu.event2.EventActions;

class ReloadEventListener implements BroadcastManager.ReceiverCallback {
    final CounselingFragment fragment;

    ReloadEventListener(CounselingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String sender, String action, Bundle extras) {
        // TextUtils.equals accepts a null action, which simply does not match.
        if (TextUtils.equals(action, EventActions.ACTION_NOTIFY_RESERVATION_PROGRESS))
            fragment.loadCounseling();
    }
}
