/*
 * Click handler for one action row: on click it passes the captured action's URL to the listener's
 * onUrlClick, and does nothing when either the listener or the action is null.
 */
package com.pridano.edu.ui.message.school;

import android.edu.business.domain.Action;
import android.view.View;

import com.pridano.edu.ui.message.MessageItemListener;

class ActionClickListener implements View.OnClickListener{
    final SchoolMsgHolder holder;
    final MessageItemListener callback;
    final Action action;

    ActionClickListener(SchoolMsgHolder holder, MessageItemListener listener, Action action){
        this.holder = holder;
        this.callback = listener;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (callback != null && action != null) {
            callback.onUrlClick(action.actionUrl);
        }
    }
}
