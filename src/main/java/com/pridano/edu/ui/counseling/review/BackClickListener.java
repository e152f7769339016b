/*
 * Toolbar navigation handler that finishes the hosting activity, which closes the whole review
 * screen.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ReviewFragment fragment;

    BackClickListener(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
