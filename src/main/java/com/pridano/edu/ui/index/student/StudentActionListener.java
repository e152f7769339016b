/*
 * Click handler built for one student; it forwards that student to
 * StudentActionCallback.onStudentSelected. The student is final, so a row that shows another
 * student needs a new listener, and a null callback makes the click do nothing.
 */
package com.pridano.edu.ui.index.student;

import android.edu.business.domain.Student;
import android.view.View;

class StudentActionListener implements View.OnClickListener {

    final StudentGalleryAdapter.StudentHolder holder;

    final StudentGalleryAdapter.StudentActionCallback callback;

    final Student student;

    StudentActionListener(StudentGalleryAdapter.StudentHolder holder, StudentGalleryAdapter.StudentActionCallback callback, Student student) {
        this.holder = holder;
        this.callback = callback;
        this.student = student;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onStudentSelected(student);
        }
    }
}
