package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReservationList;
import android.view.View;

/**
 * 点击约谈记录的事件处理
 */
class ReservationClickListener implements View.OnClickListener {

    final ReservationReviewHolder holder;
    final ReservationList reservation;

    ReservationClickListener(ReservationReviewHolder holder,
                             ReservationList reservation) {
        this.holder = holder;
        this.reservation = reservation;
    }

    @Override
    public void onClick(View view) {
        // The callback is read at click time, so the holder's current callback gets the id.
        // Without a callback the click is ignored.
        if (this.holder.callback != null) {
            this.holder.callback.onItemSelected(this.reservation.id);
        }
    }

}
