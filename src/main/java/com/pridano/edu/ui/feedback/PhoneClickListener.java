/*
 * Forwards debounced clicks on the phone number view to FeedbackFragment.phone(), which opens the
 * dialer with that number.
 */
package com.pridano.edu.ui.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneClickListener extends DebouncingOnClickListener {
    final FeedbackFragment_ViewBinding viewBinding;
    final FeedbackFragment fragment;

    PhoneClickListener(FeedbackFragment_ViewBinding viewBinding, FeedbackFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.phone();
    }
}
