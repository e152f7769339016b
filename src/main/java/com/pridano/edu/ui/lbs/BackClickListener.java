/*
 * Handles a click on the location screen's back control, debounced by the ButterKnife base class,
 * by calling LBSConsultFragment.backAction, which finishes the hosting activity.
 */
package com.pridano.edu.ui.lbs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final LBSConsultFragment_ViewBinding binding;
    final LBSConsultFragment fragment;

    BackClickListener (LBSConsultFragment_ViewBinding binding, LBSConsultFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick (View view) {
        fragment.backAction();
    }
}
