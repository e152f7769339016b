/*
 * Fragment base that receives push messages through a silent receiver and a notification receiver,
 * both forwarding to onPushMessage. They are registered in onActivityCreated and unregistered in
 * onDestroyView. Atomic flags ensure each register and unregister happens at most once per cycle,
 * so repeated onActivityCreated calls do not register twice.
 */
package com.pridano.edu.base;

import android.content.Context;
import android.edu.push.domain.PushMessage;
import android.os.Bundle;

import app.push.NotificationReceiver;
import app.push.SilentReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PushAwareFragment extends BaseFragment {
    private final AtomicBoolean pushEventRegistered = new AtomicBoolean(false);
    private final AtomicBoolean pushNotificationRegistered = new AtomicBoolean(false);

    private final SilentReceiver pushEventReceiver = new SilentReceiver() {
        @Override
        public void onMessage(Context context, PushMessage message) {
            dispatchPushMessage(message);
        }
    };
    private final NotificationReceiver pushBroadcastReceiver = new NotificationReceiver() {
        @Override
        public void onMessage(Context context, PushMessage message) {
            dispatchPushMessage(message);
        }
    };

    /**
     * Synchronized so that messages from the two receivers reach onPushMessage one at a time.
     */
    private synchronized void dispatchPushMessage(PushMessage message) {
        onPushMessage(message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (pushEventRegistered.compareAndSet(false, true)) {
            SilentReceiver.register(getContext(), pushEventReceiver);
        }
        if (pushNotificationRegistered.compareAndSet(false, true)) {
            NotificationReceiver.register(getContext(), pushBroadcastReceiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // No messages arrive after the view is destroyed; the receivers are registered again when
        // onActivityCreated runs next.
        if (pushEventRegistered.compareAndSet(true, false)) {
            SilentReceiver.unregister(getContext(), pushEventReceiver);
        }
        if (pushNotificationRegistered.compareAndSet(true, false)) {
            NotificationReceiver.unregister(getContext(), pushBroadcastReceiver);
        }
    }

    /**
     * Default ignores messages; subclasses override it to react.
     */
    protected void onPushMessage(PushMessage message) {

    }
}
