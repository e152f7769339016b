/*
 * Closes the hosting activity on click, so the fragment's toolbar navigation button leaves the
 * whole screen rather than just this fragment.
 */
package com.pridano.edu.ui.counseling.main;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CounselingFragment fragment;

    BackClickListener(CounselingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
