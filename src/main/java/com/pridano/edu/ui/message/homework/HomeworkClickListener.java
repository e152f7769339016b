/*
 * Reports a click on a homework row's content with the homework ID of the message captured when
 * the listener was made; the callback is read from the holder at click time and skipped when null.
 */
package com.pridano.edu.ui.message.homework;

import android.edu.business.domain.msg.AttendanceMsg;
import android.view.View;

class HomeworkClickListener implements View.OnClickListener {
    final HomeworkMsgHolder holder;
    final AttendanceMsg msg;

    HomeworkClickListener(HomeworkMsgHolder holder, AttendanceMsg msg) {
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void onClick(View view) {
        if (holder.callback != null) {
            holder.callback.onHomeworkClick(msg.homeworkID);
        }
    }
}
