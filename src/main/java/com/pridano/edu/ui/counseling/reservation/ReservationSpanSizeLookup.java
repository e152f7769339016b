/*
 * Gives each grid position its item's span and falls back to 3, a full row, while the fragment has
 * no adapter.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.support.v7.widget.GridLayoutManager;

class ReservationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final ReservationFragment fragment;

    ReservationSpanSizeLookup(ReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        if (fragment.adapter != null) {
            return fragment.adapter.getSpanSize(position);
        } else {
            return 3;
        }
    }
}
