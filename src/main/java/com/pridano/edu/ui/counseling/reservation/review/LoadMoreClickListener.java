/*
 * Handles a tap on the list's footer row by calling the review listener's onRetry. In this
 * package, onRetry requests from the last page's next start.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final ReservationReviewAdapter.ViewDetailHolder holder;
    final ReservationReviewAdapter.ReviewListener listener;

    LoadMoreClickListener(ReservationReviewAdapter.ViewDetailHolder holder,
                          ReservationReviewAdapter.ReviewListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (this.listener != null) {
            this.listener.onRetry();
        }
    }

}
