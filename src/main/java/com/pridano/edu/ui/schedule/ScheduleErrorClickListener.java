/*
 * Debounced click handler for the schedule error view. Each accepted click calls the fragment's
 * clickScheduleError, and the debouncing base class drops rapid repeat clicks.
 */
package com.pridano.edu.ui.schedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScheduleErrorClickListener extends DebouncingOnClickListener {

    final ScheduleFragment fragment;
    final ScheduleFragment_ViewBinding binding;

    ScheduleErrorClickListener(ScheduleFragment_ViewBinding binding, ScheduleFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.clickScheduleError();
    }
}
