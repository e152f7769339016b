/*
 * Debounced click listener that forwards a tap on the back control to the archive fragment's back
 * method. ButterKnife's base class filters out rapid repeat taps.
 */
package com.pridano.edu.ui.psy.archive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final PsyArchiveFragment_ViewBinding binding;
    final PsyArchiveFragment fragment;

    BackClickListener(PsyArchiveFragment_ViewBinding binding, PsyArchiveFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.back();
    }
}
