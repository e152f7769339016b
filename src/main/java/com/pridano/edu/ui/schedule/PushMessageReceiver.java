/*
 * Handles push messages for the schedule screen. Messages that are null, are for another student
 * or have no action are ignored, and an attendance update reloads today's timeline with refresh
 * set.
 */
package com.pridano.edu.ui.schedule;

import android.content.Context;
import android.edu.push.domain.PushMessage;
import android.text.TextUtils;
import android.ui.calendar.util.CalendarUtils;

import app.push.NotificationReceiver;

class PushMessageReceiver extends NotificationReceiver {

    final ScheduleFragment fragment;

    PushMessageReceiver(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Context context, PushMessage message) {
        // TextUtils.equals treats two nulls as equal, so a message with no student ID matches a
        // fragment that has none.
        if (message == null || !TextUtils.equals(fragment.studentID, message.studentID)) {
            return;
        }

        PushMessage.Action action = message.action;
        if (action == null) {
            return;
        }

        // Only ATTENDANCE_UPDATE leads to a load, and it loads today even when another day is
        // selected. Other actions do nothing.
        switch (action) {
            case ATTENDANCE_UPDATE:
                if (fragment.presenter != null) {
                    fragment.presenter.loadTimeline(fragment.studentID, CalendarUtils.today(), true);
                }
                break;
            default:
                break;
        }
    }
}
