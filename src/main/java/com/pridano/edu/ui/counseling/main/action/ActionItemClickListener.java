/*
 * Click handler for an activity card. It passes the id of the activity captured at bind time to
 * the holder's listener as openEventDetail, and ignores taps when that listener is null.
 */
package com.pridano.edu.ui.counseling.main.action;

import android.edu.business.domain.counseling.PsyActivity;
import android.view.View;

class ActionItemClickListener implements View.OnClickListener {
    final ActionHolder holder;
    final PsyActivity activity;

    ActionItemClickListener(ActionHolder holder, PsyActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            holder.callback.openEventDetail(activity.id);
        }
    }
}
