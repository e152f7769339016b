/*
 * Closes the activity hosting the given filter fragment when the bound view is clicked.
 */
package com.pridano.edu.ui.homework.filter;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final HomeworkFilterFragment fragment;

    CloseClickListener(HomeworkFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
