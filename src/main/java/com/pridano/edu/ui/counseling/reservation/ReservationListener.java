/*
 * Connects adapter events to the fragment. A changed date reloads reservations only when it
 * differs from the fragment's stored date. Camera requests go through the activity result helper,
 * if it exists. Image removal updates the adapter and refreshes its rows.
 */
package com.pridano.edu.ui.counseling.reservation;

class ReservationListener implements ReservationAdapter.ReservationCallback {

    final ReservationFragment fragment;

    ReservationListener(ReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(long date) {
        if (fragment.date != date) {
            fragment.date = date;
            fragment.loadReservations();
        }
    }

    @Override
    public void startCamera() {
        if (fragment.activityResultHelper != null) {
            fragment.activityResultHelper.startCamera();
        }
    }

    @Override
    public void removeImage(int position) {
        if (fragment.adapter != null) {
            fragment.adapter.removeImage(position);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
