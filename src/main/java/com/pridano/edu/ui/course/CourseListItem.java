/*
 * Row holding one column's courses; view type 1 makes the list adapter create a
 * CourseCenterHolder, which shows them as a grid.
 */
package com.pridano.edu.ui.course;

import android.edu.business.domain.Course;

import java.util.List;

public class CourseListItem implements CourseListAdapter.ViewTypeItem {

    private List<Course> courses;

    CourseListItem(List<Course> courses) {
        this.courses = courses;
    }

    List<Course> getCourses() {
        return this.courses;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
