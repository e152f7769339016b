/*
 * Debounced click handler for the cancel button. It calls TermsFragment.cancel, which closes the
 * activity without setting a result, unlike the agree path.
 */
package com.pridano.edu.ui.terms;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickAction extends DebouncingOnClickListener {
    final TermsFragment_ViewBinding binding;
    final TermsFragment targetFragment;

    CancelClickAction(TermsFragment_ViewBinding binding, TermsFragment targetFragment) {
        this.binding = binding;
        this.targetFragment = targetFragment;
    }

    @Override
    public void doClick(View view) {
        targetFragment.cancel();
    }
}
