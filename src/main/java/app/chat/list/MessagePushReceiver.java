/*
 * Receives notification pushes and hands each incoming push message to the presenter's
 * onPushMessage, the same route ContactPushReceiver uses for silent pushes.
 */
package app.chat.list;

import app.push2.NotificationReceiver;

import android.content.Context;
import android.im.push.domain.IMPushMessage;

class MessagePushReceiver extends NotificationReceiver {
    final MessageListPresenter presenter;

    MessagePushReceiver(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMessage(Context context, IMPushMessage message) {
        presenter.onPushMessage(message);
    }
}
