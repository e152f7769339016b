/*
 * Handles row actions on the search screen. Selecting a row passes its id to
 * ReviewFragment.launch. Retry requests from lastPage's next start with the current keyword.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import com.pridano.edu.ui.counseling.review.ReviewFragment;

class SearchActionListener implements ReservationReviewAdapter.ReviewListener {

    final ReservationReviewSearchFragment fragment;

    SearchActionListener(ReservationReviewSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String id) {
        ReviewFragment.launch(this.fragment, id);
    }

    @Override
    public void onRetry() {
        // Before any non-empty page has arrived, retry does nothing.
        if (this.fragment.lastPage != null) {
            this.fragment.requestReservations(this.fragment.lastPage.nextStart());
        }
    }

}
