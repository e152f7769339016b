/*
 * Forwards a click on the details area to the message listener, passing the message the holder is
 * showing at that moment.
 */
package com.pridano.edu.ui.message.attendance;

import android.view.View;

import com.pridano.edu.ui.message.MessageItemListener;

class MsgClickListener implements View.OnClickListener {
    final AttendanceMsgHolder holder;
    final MessageItemListener listener;

    MsgClickListener(AttendanceMsgHolder holder, MessageItemListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // A click on a holder that has never been bound has no message, so it is ignored.
            if (holder.attendanceMsg != null) {
                listener.onMsgSelect(holder.attendanceMsg);
            }
        }
    }
}
