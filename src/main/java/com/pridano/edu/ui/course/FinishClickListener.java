/*
 * Closes the hosting activity when the toolbar's navigation button is tapped; the fragment must
 * still be attached.
 */
package com.pridano.edu.ui.course;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

  final CourseFragment fragment;

  FinishClickListener(CourseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().finish();
  }
}
