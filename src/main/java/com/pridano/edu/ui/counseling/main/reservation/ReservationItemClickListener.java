/*
 * Calls openReservation on the holder's callback when a reservation row is clicked, skipping the
 * call when the callback is null.
 */
package com.pridano.edu.ui.counseling.main.reservation;

import android.view.View;

class ReservationItemClickListener implements View.OnClickListener {
    final ReservationHolder holder;

    ReservationItemClickListener(ReservationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.callback != null) {
            holder.callback.openReservation();
        }

    }
}
