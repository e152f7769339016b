/*
 * Handles taps on the review screen's advise button. Each debounced tap calls
 * ReviewFragment.onAdvise, which requests the advise detail for the adviseID it has stored.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdviseClickListener extends DebouncingOnClickListener {

    final ReviewFragment_ViewBinding binding;
    final ReviewFragment fragment;

    AdviseClickListener(ReviewFragment_ViewBinding binding, ReviewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onAdvise();
    }
}
