/*
 * Finishes the host activity when the feedback toolbar's navigation button is tapped; as a plain
 * OnClickListener it does not debounce.
 */
package com.pridano.edu.ui.feedback;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final FeedbackFragment fragment;

    NavigationClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
