/*
 * Drives the minute refresh of a ChatTimeTextView.
 */
package android.ui.useful;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

class TickHandler extends Handler {

    final ChatTimeTextView textView;

    TickHandler(ChatTimeTextView textView) {
        super();
        this.textView = textView;
    }

    @Override
    public void handleMessage(Message message) {
        // Each tick redraws and schedules the next message-2 tick only while the view's ticking
        // flag is set.
        if (textView.ticking) {
            textView.updateText();
            sendMessageDelayed(Message.obtain(this, 2), TimeUnit.MINUTES.toMillis(1));
        }
    }
}
