/*
 * Debounced click handler for the agree button. It calls TermsFragment.agree, which sets RESULT_OK
 * and closes the activity.
 */
package com.pridano.edu.ui.terms;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AgreeClickAction extends DebouncingOnClickListener {
    final TermsFragment_ViewBinding binding;
    final TermsFragment targetFragment;

    AgreeClickAction(TermsFragment_ViewBinding binding, TermsFragment targetFragment) {
        this.binding = binding;
        this.targetFragment = targetFragment;
    }

    @Override
    public void doClick(View view) {
        targetFragment.agree();
    }
}
