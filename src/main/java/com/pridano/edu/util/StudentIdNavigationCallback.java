/*
 * Route listener that opens a found Fragment class from the given fragment after adding the
 * Student object and its studentID to the route arguments; a missing route shows a WebDialog.
 */
package com.pridano.edu.util;

import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.route.RouteListener;

import com.pridano.edu.webkit.WebDialog;

final class StudentIdNavigationCallback implements RouteListener {
    final Fragment fragment;
    final Student student;

    StudentIdNavigationCallback(Student student, Fragment fragment) {
        this.student = student;
        this.fragment = fragment;
    }

    @Override
    public void onLost() {
        new WebDialog(fragment.getContext()).show();
    }

    @Override
    public void onFound(Class<?> klass, Bundle args) {
        if (klass != null && Fragment.class.isAssignableFrom(klass)) {
            // Both args and student are dereferenced here, so neither may be null; putSerializable
            // compiles only because Student is Serializable.
            args.putSerializable("student", student);
            args.putString("studentID", student.studentID);
            IntentNavigator.openFragmentWithArgs(fragment, (Class<? extends Fragment>) klass, args);
        }
    }

    @Override
    public void onArrival() {
        // do nothing!
    }

    @Override
    public void onInterrupt() {
        // do nothing!
    }
}
