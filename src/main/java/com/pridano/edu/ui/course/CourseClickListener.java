/*
 * Forwards a tap on a course cell to the click callback with the url of the course captured at
 * bind time; with a null callback the tap does nothing.
 */
package com.pridano.edu.ui.course;

import android.edu.business.domain.Course;
import android.view.View;

class CourseClickListener implements View.OnClickListener {

    final CourseCenterAdapter.Holder                      holder;
    final CourseListAdapter.ClickCallback callback;
    final Course course;

    CourseClickListener(CourseCenterAdapter.Holder holder, CourseListAdapter.ClickCallback callback,
                        Course course) {
        this.holder = holder;
        this.callback = callback;
        this.course = course;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onCourseClick(course.url);
        }
    }
}
