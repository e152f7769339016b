/*
 * Closes the hosting activity when the attached view is clicked, reaching it through the fragment
 * passed at construction.
 */
package com.pridano.edu.ui.homework.details;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final HomeworkDetailsFragment fragment;

    BackClickListener(HomeworkDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
