/*
 * Butter Knife debounced click listener that calls the fragment's onClickOk, unlike the click
 * actions that forward the view to onViewClicked.
 */
package com.pridano.edu.ui.leave;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickAction extends DebouncingOnClickListener {
    final LeaveFragment_ViewBinding binding;
    final LeaveFragment fragment;

    OkClickAction(LeaveFragment_ViewBinding binding, LeaveFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickOk();
    }
}
