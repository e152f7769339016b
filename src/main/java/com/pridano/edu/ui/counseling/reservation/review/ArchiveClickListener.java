/*
 * Forwards a tap on an archive row to the adapter's review listener, passing that row's
 * reservation id.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReservationList;
import android.view.View;

class ArchiveClickListener implements View.OnClickListener {

    final ReservationReviewAdapter.ArchiveHolder holder;
    final ReservationReviewAdapter.ReviewListener listener;
    final ReservationList reservation;

    ArchiveClickListener(ReservationReviewAdapter.ArchiveHolder holder,
                         ReservationReviewAdapter.ReviewListener listener,
                         ReservationList reservation) {
        this.holder = holder;
        this.listener = listener;
        this.reservation = reservation;
    }

    @Override
    public void onClick(View view) {
        // The listener is optional. With none set, the tap does nothing. The reservation must be
        // non-null here, or reading its id throws.
        if (this.listener != null) {
            this.listener.onItemSelected(this.reservation.id);
        }
    }

}
