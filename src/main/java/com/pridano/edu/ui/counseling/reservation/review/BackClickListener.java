/*
 * Finishes the activity that hosts the review fragment when the view is clicked, so the fragment
 * must still be attached at click time.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ReservationReviewFragment fragment;

    BackClickListener(ReservationReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getActivity().finish();
    }

}
