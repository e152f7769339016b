/*
 * Relays a debounced tap, wired by the main review fragment's view binding, to that fragment's
 * onSearchGroup. The base class calls doClick in place of onClick.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {

    final ReservationReviewFragment_ViewBinding binding;
    final ReservationReviewFragment fragment;

    SearchClickListener(ReservationReviewFragment_ViewBinding binding,
                        ReservationReviewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onSearchGroup();
    }

}
