/*
 * Closes the activity that hosts the given fragment when the attached view is clicked.
 */
package com.pridano.edu.ui.psy.info;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PsyInfoFragment fragment;

    FinishClickListener(PsyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
