/*
 * Closes the screen: a click finishes the Activity that currently hosts the given CircleFragment.
 */
package com.pridano.edu.ui.circle;

import android.view.View;

class ActivityFinishListener implements View.OnClickListener {

    final CircleFragment fragment;

    ActivityFinishListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
