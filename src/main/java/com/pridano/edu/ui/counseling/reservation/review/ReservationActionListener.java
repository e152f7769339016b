package com.pridano.edu.ui.counseling.reservation.review;

import com.pridano.edu.ui.counseling.review.ReviewFragment;

class ReservationActionListener implements ReservationReviewAdapter.ReviewListener {

    final ReservationReviewFragment fragment;

    ReservationActionListener(ReservationReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String reservationID) {
        ReviewFragment.launch(this.fragment, reservationID);
    }

    /**
     * Retry asks for the page after the last successful one. It does nothing before any page has
     * loaded.
     */
    @Override
    public void onRetry() {
        if (this.fragment.lastPage != null) {
            this.fragment.loadPage(this.fragment.lastPage.nextStart());
        }
    }

}
