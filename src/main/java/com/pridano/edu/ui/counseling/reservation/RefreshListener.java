package com.pridano.edu.ui.counseling.reservation;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {

    final ReservationFragment fragment;

    RefreshListener(ReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the fragment.
        fragment.loadReservations();
    }
}
