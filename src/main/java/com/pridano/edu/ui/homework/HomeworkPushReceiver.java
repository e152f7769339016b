/*
 * Listens for push messages. When a homework notification arrives while a student is set, it moves
 * the calendar back to the fragment's selected date.
 */
package com.pridano.edu.ui.homework;

import android.content.Context;
import android.edu.push.domain.PushMessage;

import app.push.NotificationReceiver;

class HomeworkPushReceiver extends NotificationReceiver {

    final HomeworkFragment fragment;

    HomeworkPushReceiver(HomeworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(Context context, PushMessage message) {
        if (fragment.student == null) {
            return;
        }
        // The null check comes first because switching on null throws NullPointerException; any
        // other action passes through the switch with no effect.
        if (message.action != null) {
            switch (message.action) {
                case NOTIFICATION_HOMEWORK: {
                    if (fragment.collapsingCalendarView != null) {
                        fragment.collapsingCalendarView.goToDate(fragment.selectedDate, true);
                    }
                    break;
                }
            }
        }
    }
}
