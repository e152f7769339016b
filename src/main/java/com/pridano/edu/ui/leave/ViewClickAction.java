/*
 * Butter Knife debounced click listener that passes the clicked view to the fragment's shared
 * onViewClicked handler, so rapid repeat taps are ignored.
 */
package com.pridano.edu.ui.leave;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickAction extends DebouncingOnClickListener {
    final LeaveFragment_ViewBinding binding;
    final LeaveFragment fragment;

    ViewClickAction(LeaveFragment_ViewBinding binding, LeaveFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
