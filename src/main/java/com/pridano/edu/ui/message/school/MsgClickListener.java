/*
 * Click handler for a message's details area that reports the holder's student and message IDs.
 */
package com.pridano.edu.ui.message.school;

import android.text.TextUtils;
import android.view.View;

import com.pridano.edu.ui.message.MessageItemListener;

class MsgClickListener implements View.OnClickListener{
    final SchoolMsgHolder holder;
    final MessageItemListener callback;

    MsgClickListener(SchoolMsgHolder holder, MessageItemListener listener){
        this.holder = holder;
        this.callback = listener;
    }
    @Override
    public void onClick(View v) {
        // The IDs are read from the holder when clicked, so a recycled holder reports its latest
        // bound message; empty IDs or no listener skip the call.
        if (callback != null
                && !TextUtils.isEmpty(holder.msgID)
                && !TextUtils.isEmpty(holder.studentID)) {
            callback.onDetailsClick(holder.studentID, holder.msgID);
        }
    }
}
