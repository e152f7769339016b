/*
 * Relays a tap on the search screen's cancel view to the fragment's onCancel, which finishes the
 * activity. DebouncingOnClickListener calls doClick and drops taps that come before it re-enables.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCancelClickListener extends DebouncingOnClickListener {

    final ReservationReviewSearchFragment_ViewBinding binding;
    final ReservationReviewSearchFragment fragment;

    SearchCancelClickListener(ReservationReviewSearchFragment_ViewBinding binding,
                              ReservationReviewSearchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onCancel();
    }

}
