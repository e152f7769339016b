/*
 * Click handler for a time slot cell that passes the slot's id to the TimeHolder listener.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.edu.business.domain.counseling.ReferTime;
import android.view.View;

class TimeClickListener implements View.OnClickListener {
    final TimeHolder timeHolder;
    final ReferTime referTime;
    final boolean enabled;

    TimeClickListener(TimeHolder timeHolder, boolean enabled, ReferTime referTime) {
        this.timeHolder = timeHolder;
        this.enabled = enabled;
        this.referTime = referTime;
    }

    @Override
    public void onClick(View v) {
        // The click is ignored unless a listener is set, the cell was built as enabled, and the
        // slot is not already checked, so tapping a checked slot does nothing.
        if (timeHolder.listener != null
                && enabled
                && !referTime.isCheck) {
            timeHolder.listener.onTimeSelected(referTime.id);
        }
    }
}
