/*
 * Closes the hosting activity when the toolbar navigation is clicked, without setting a result.
 */
package com.pridano.edu.ui.terms;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final TermsFragment fragment;

    CloseClickListener(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
