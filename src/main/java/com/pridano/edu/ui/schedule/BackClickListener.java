/*
 * Click handler that closes the schedule screen by finishing the activity that hosts the given
 * fragment.
 */
package com.pridano.edu.ui.schedule;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ScheduleFragment fragment;

    BackClickListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
