/*
 * Sends a debounced click on the close view to the fragment's onClickClose.
 */
package com.pridano.edu.ui.webkit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final WebkitFragment_ViewBinding binding;
    final WebkitFragment fragment;

    CloseClickListener(WebkitFragment_ViewBinding binding, WebkitFragment target) {
        this.binding = binding;
        this.fragment = target;
    }

    /**
     * ButterKnife's DebouncingOnClickListener calls doClick and drops further clicks until it
     * re-enables itself.
     */
    @Override
    public void doClick(View v) {
        fragment.onClickClose();
    }
}
