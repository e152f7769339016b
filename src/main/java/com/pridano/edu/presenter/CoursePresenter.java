/*
 * Presenter contract that loads courses for a student id, taking force and showLoading flags, and
 * reports to CourseView.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class CoursePresenter extends BasePresenter<CourseView> {

  public CoursePresenter(Context context, CourseView view) {
    super(context, view);
  }

  /**
   * 加载课程安排.
   */
  abstract public void loadCourses(String studentId, boolean force, boolean showLoading);
}
