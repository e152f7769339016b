/*
 * Sends the section's url to the click callback when the header's more button is tapped, using the
 * TitleItem captured at bind time; without a callback the tap is ignored.
 */
package com.pridano.edu.ui.course;

import android.view.View;

class TitleClickListener implements View.OnClickListener {

  final CourseCenterTitleHolder                      holder;
  final CourseListAdapter.ClickCallback callback;
  final TitleItem item;

  TitleClickListener(CourseCenterTitleHolder holder, CourseListAdapter.ClickCallback callback,
                     TitleItem item) {
    this.holder = holder;
    this.callback = callback;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    if (callback != null) {
      callback.onTitleClick(item.url);
    }
  }
}
