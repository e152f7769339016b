/*
 * Forwards debounced clicks on the feedback icon to FeedbackFragment.clickIcon(), which counts
 * quick taps toward opening the developer page.
 */
package com.pridano.edu.ui.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IconClickListener extends DebouncingOnClickListener {
    final FeedbackFragment_ViewBinding viewBinding;
    final FeedbackFragment fragment;

    IconClickListener(FeedbackFragment_ViewBinding viewBinding, FeedbackFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.clickIcon();
    }
}
