/*
 * Receives silent pushes and hands each incoming push message to the presenter's onPushMessage,
 * the same route MessagePushReceiver uses for notification pushes.
 */
package app.chat.list;

import app.push2.SilentReceiver;

import android.content.Context;
import android.im.push.domain.IMPushMessage;

class ContactPushReceiver extends SilentReceiver {
    final MessageListPresenter presenter;

    ContactPushReceiver(MessageListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMessage(Context context, IMPushMessage message) {
        presenter.onPushMessage(message);
    }
}
