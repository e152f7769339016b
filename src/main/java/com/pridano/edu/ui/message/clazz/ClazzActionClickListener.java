/*
 * Forwards a click on one class-message action button to the message callback as that action's
 * URL.
 */
package com.pridano.edu.ui.message.clazz;

import android.edu.business.domain.Action;
import android.view.View;

import com.pridano.edu.ui.message.MessageItemListener;

class ClazzActionClickListener implements View.OnClickListener {
    final ClazzMsgHolder holder;
    final MessageItemListener callback;
    final Action action;

    ClazzActionClickListener(ClazzMsgHolder holder, MessageItemListener callback, Action action) {
        this.holder = holder;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ClazzMsgHolder.Listener c = callback;
        // A null action comes from a null entry in the list given to bindActions; its button shows
        // no title, and its clicks are dropped here.
        if (c != null && action != null) {
            c.onActionClick(action.actionUrl);
        }
    }
}
