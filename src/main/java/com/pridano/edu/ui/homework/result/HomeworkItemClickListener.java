/*
 * Click listener for one homework row: it keeps the row's HomeworkDetails and, when clicked,
 * passes its homeworkID to the selection callback's onSubjectClick.
 */
package com.pridano.edu.ui.homework.result;

import android.edu.business.domain.homework.HomeworkDetails;
import android.view.View;

class HomeworkItemClickListener implements View.OnClickListener {
  final FilterResultAdapter.SubjectHolder holder;
  final FilterResultAdapter.SubjectSelectListener callback;
  final HomeworkDetails details;

  HomeworkItemClickListener(FilterResultAdapter.SubjectHolder holder,
                            FilterResultAdapter.SubjectSelectListener callback,
                            HomeworkDetails details) {
    this.holder = holder;
    this.callback = callback;
    this.details = details;
  }

  @Override
  public void onClick(View v) {
    // With no callback set, the click does nothing.
    if (null != callback) {
      callback.onSubjectClick(details.homeworkID);
    }
  }
}
