/*
 * Forwards a tap on a psychological report row to the report holder's callback with the bound
 * message's URL, checking at click time that the callback is not null.
 */
package com.pridano.edu.ui.message.psy;

import android.edu.business.domain.msg.AttendanceMsg;
import android.view.View;

class PsychologicalReportClickListener implements View.OnClickListener {

    final PsychologicalReportMsgHolder holder;
    final AttendanceMsg message;

    PsychologicalReportClickListener(PsychologicalReportMsgHolder holder, AttendanceMsg message) {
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
