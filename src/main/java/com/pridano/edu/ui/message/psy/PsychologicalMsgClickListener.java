/*
 * Forwards a tap on a psychological message row to the row holder's callback, passing the bound
 * message's URL, and does nothing when the holder has no callback.
 */
package com.pridano.edu.ui.message.psy;

import android.edu.business.domain.msg.AttendanceMsg;
import android.view.View;

class PsychologicalMsgClickListener implements View.OnClickListener {

    final PsychologicalMsgHolder holder;
    final AttendanceMsg message;

    PsychologicalMsgClickListener(PsychologicalMsgHolder holder, AttendanceMsg message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (null != this.holder.callback) {
            this.holder.callback.onUrlClick(this.message.url);
        }
    }
}
