/*
 * Handles a click on a review row. It keeps the holder and the reservation it was built with, and
 * on click passes that reservation's id to the holder's callback. Without a callback it does
 * nothing.
 */
package com.pridano.edu.ui.counseling.main.review;

import android.edu.business.domain.counseling.ReservationList;
import android.view.View;

class ReviewHolderClickListener implements View.OnClickListener {
    final ReviewHolder holder;
    final ReservationList reservation;

    ReviewHolderClickListener(ReviewHolder holder, ReservationList reservation) {
        this.holder = holder;
        this.reservation = reservation;
    }

    @Override
    public void onClick(View view) {
        if (holder.callback != null) {
            holder.callback.openReview(this.reservation.id);
        }
    }
}
