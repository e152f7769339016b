/*
 * Receives the loaded course list or an error message for display.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.CourseResources;

import java.util.List;

public interface CourseView extends BaseView {

  void showCourses(List<CourseResources> courses);

  void showCourseError(String message);
}
