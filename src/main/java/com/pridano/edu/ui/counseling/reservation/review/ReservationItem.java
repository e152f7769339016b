package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReservationList;

public class ReservationItem implements ReservationReviewAdapter.ReviewItem {

    final ReservationList reservation;

    ReservationItem(ReservationList reservation) {
        this.reservation = reservation;
    }

    @Override
    public int getViewType() {
        // The adapter maps row types by this value, so 2 must not be reused by another row type.
        return 2;
    }

}
