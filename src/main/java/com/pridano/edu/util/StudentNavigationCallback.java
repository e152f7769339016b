/*
 * Route listener that opens a found Fragment class from the given fragment with the Student added
 * to the route arguments under the key "student"; a missing route shows a WebDialog and other
 * events are ignored.
 */
package com.pridano.edu.util;

import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.route.RouteListener;

import com.pridano.edu.webkit.WebDialog;

final class StudentNavigationCallback implements RouteListener {
    final Fragment fragment;
    final Student student;

    StudentNavigationCallback(Student student, Fragment fragment) {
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
            // args must be non-null since it is written to before navigating; classes that are not
            // Fragments are dropped without feedback.
            args.putSerializable("student", student);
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
