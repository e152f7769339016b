/*
 * Opens the receipt details of whichever class message its holder currently shows, passing the
 * student and message IDs to the callback.
 */
package com.pridano.edu.ui.message.clazz;

import android.text.TextUtils;
import android.view.View;

import com.pridano.edu.ui.message.MessageItemListener;

class ClazzDetailsClickListener implements View.OnClickListener {
    final ClazzMsgHolder holder;
    final MessageItemListener callback;

    ClazzDetailsClickListener(ClazzMsgHolder holder, MessageItemListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            // The IDs are read from the holder at click time, not at construction, so after the
            // holder is rebound to another item the click reports the new item; a null or empty ID
            // skips the call.
            if(!TextUtils.isEmpty(holder.msgID) && !TextUtils.isEmpty(holder.studentID)){
                callback.onDetailsClick(holder.studentID,holder.msgID);
            }
        }
    }

}
