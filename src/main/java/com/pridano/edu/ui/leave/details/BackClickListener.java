/*
 * Click handler that closes the details screen by finishing the activity hosting the given
 * fragment.
 */
package com.pridano.edu.ui.leave.details;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final LeaveDetailsFragment fragment;

    BackClickListener(LeaveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
