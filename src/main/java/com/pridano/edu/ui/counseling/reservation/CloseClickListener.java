/*
 * Closes the screen by finishing the fragment's host activity; getActivity() must be non-null when
 * the click arrives.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ReservationFragment fragment;

    CloseClickListener(ReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
