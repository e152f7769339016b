/*
 * Reports the student's ID to the menu select callback when a menu row is clicked; a null callback
 * makes the click do nothing.
 */
package com.pridano.edu.ui.psy.archive;

import android.edu.business.domain.Student;
import android.view.View;

class StudentClickListener implements View.OnClickListener {

    final PsyMenuAdapter.NormalHolder holder;
    final PsyMenuAdapter.OnMenuSelectListener callback;
    final Student student;

    StudentClickListener(PsyMenuAdapter.NormalHolder holder, PsyMenuAdapter.OnMenuSelectListener callback, Student student) {
        this.holder = holder;
        this.callback = callback;
        this.student = student;
    }

    @Override
    public void onClick(View v) {
        if(callback != null) {
            // student must be non-null here, or the click throws.
            callback.onSelect(student.studentID);
        }
    }
}
