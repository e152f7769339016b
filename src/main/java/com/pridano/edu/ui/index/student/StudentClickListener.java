/*
 * Click handler built for one student; it forwards that student to
 * StudentActionCallback.onElectricitySelected. It differs from StudentActionListener only in the
 * callback method it calls, and does nothing when the callback is null.
 */
package com.pridano.edu.ui.index.student;

import android.edu.business.domain.Student;
import android.view.View;

class StudentClickListener implements View.OnClickListener {

    final StudentGalleryAdapter.StudentHolder holder;

    final StudentGalleryAdapter.StudentActionCallback callback;

    final Student student;

    StudentClickListener(StudentGalleryAdapter.StudentHolder holder, StudentGalleryAdapter.StudentActionCallback callback, Student student) {
        this.holder = holder;
        this.callback = callback;
        this.student = student;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onElectricitySelected(student);
        }
    }
}
