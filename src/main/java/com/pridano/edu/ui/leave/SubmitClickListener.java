/*
 * Click handler that shows the exit confirmation dialog when the form has unsaved input, and
 * otherwise finishes the activity at once.
 */
package com.pridano.edu.ui.leave;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final LeaveFragment fragment;

    SubmitClickListener(LeaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.hasUnsavedInput()) {
            fragment.showExitDialog();
        } else {
            fragment.getActivity().finish();
        }
    }
}
