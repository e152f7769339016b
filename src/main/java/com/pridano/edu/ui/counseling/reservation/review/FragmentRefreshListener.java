/*
 * Turns a pull-to-refresh gesture into a call to the review fragment's loadPage with start 0.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import app.widget.refresh.RefreshLayout;

class FragmentRefreshListener implements RefreshLayout.OnRefreshListener {

    final ReservationReviewFragment fragment;

    FragmentRefreshListener(ReservationReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadPage(0);
    }

}
