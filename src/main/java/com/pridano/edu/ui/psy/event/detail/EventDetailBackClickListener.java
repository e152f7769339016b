/*
 * Back-button handler for the event detail screen: it broadcasts that the event list should
 * refresh, then finishes the hosting activity.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.view.View;

import app.broadcast.BroadcastManager;
import com.pridano.edu.event2.EventActions;

class EventDetailBackClickListener implements View.OnClickListener {
    final PsyEventDetailFragment fragment;

    EventDetailBackClickListener(PsyEventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The broadcast carries no extra data, only the action.
        BroadcastManager.sendBroadcast2(fragment.getContext(), EventActions.ACTION_NOTIFY_EVENT_LIST, null);
        fragment.getActivity().finish();
    }
}
