package com.pridano.edu.util;

import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.v4.app.m;

import app.route.g_2;

import com.pridano.edu.webkit.WebDialog;

/**
 * Same as StudentNavigationCallback, but also adds the student's ID under "studentID".
 */
final class StudentIdNavigationCallback implements g_2 {
    final m fragment;
    final Student student;

    StudentIdNavigationCallback(Student student, m fragment) {
        this.student = student;
        this.fragment = fragment;
    }

    @Override
    public void Hb() {
        new WebDialog(fragment.getContext()).show();
    }

    @Override
    public void a(Class<?> klass, Bundle args) {
        // Non-fragment targets are dropped, and this check is what the cast below relies on.
        if (klass != null && m.class.isAssignableFrom(klass)) {
            args.putSerializable("student", student);
            // Both args and student must be non-null, or this line throws.
            args.putString("studentID", student.studentID);
            IntentNavigator.openFragmentWithArgs(fragment, (Class<? extends m>) klass, args);
        }
    }

    @Override
    public void La() {
        // do nothing!
    }

    @Override
    public void onInterrupt() {
        // do nothing!
    }
}
