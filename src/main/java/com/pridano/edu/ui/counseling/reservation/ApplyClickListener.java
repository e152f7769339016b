/*
 * Click handler for the apply button that forwards to the fragment's onApply;
 * DebouncingOnClickListener ignores rapid repeat clicks, so one tap submits once.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyClickListener extends DebouncingOnClickListener {

    final ReservationFragment_ViewBinding binding;
    final ReservationFragment fragment;

    ApplyClickListener(ReservationFragment_ViewBinding binding, ReservationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onApply();
    }
}
