/*
 * Handles course taps and section taps the same way, opening the given url in WebkitFragment from
 * the course fragment.
 */
package com.pridano.edu.ui.course;

import com.pridano.edu.ui.webkit.WebkitFragment;

class WebkitCallback implements CourseListAdapter.ClickCallback {

  final CourseFragment  fragment;

  WebkitCallback(CourseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCourseClick(String url) {
    WebkitFragment.openUrl(fragment, url);
  }

  @Override
  public void onTitleClick(String url) {
    WebkitFragment.openUrl(fragment, url);
  }
}
