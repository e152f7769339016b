/*
 * Turns a pull-to-refresh on the search screen into a request from start 0 that reuses the keyword
 * last entered.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import app.widget.refresh.RefreshLayout;

class SearchRefreshListener implements RefreshLayout.OnRefreshListener {

    final ReservationReviewSearchFragment fragment;

    SearchRefreshListener(ReservationReviewSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.requestReservations(0);
    }

}
