/*
 * Finishes the hosting activity when the toolbar navigation icon is tapped, so the whole screen
 * closes, not only this fragment.
 */
package com.pridano.edu.ui.leave.record;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {

    final LeaveRecordFragment fragment;

    ToolbarBackListener(LeaveRecordFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
