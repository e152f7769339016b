/*
 * Starts a new course load through the fragment each time the user pulls to refresh.
 */
package com.pridano.edu.ui.course;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {

  final CourseFragment  fragment;

  RefreshListener(CourseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadCourses();
  }
}
