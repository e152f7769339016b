/*
 * Click handler for the empty reservation card. It asks the holder's listener to openReservation,
 * and does nothing if that listener is null.
 */
package com.pridano.edu.ui.counseling.main.apply;

import android.view.View;

class ReservationClickListener implements View.OnClickListener {
    final ApplyEmptyHolder holder;

    ReservationClickListener(ApplyEmptyHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            holder.callback.openReservation();
        }
    }
}
