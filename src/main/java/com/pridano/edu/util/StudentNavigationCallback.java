package com.pridano.edu.util;

import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.v4.app.m;

import app.route.g_2;

import com.pridano.edu.webkit.WebDialog;

/**
 * Route callback that opens only fragment targets and adds the student under the key "student".
 */
final class StudentNavigationCallback implements g_2 {
    final m fragment;
    final Student student;

    StudentNavigationCallback(Student student, m fragment) {
        this.student = student;
        this.fragment = fragment;
    }

    @Override
    public void Hb() {
        new WebDialog(fragment.getContext()).show();
    }

    @Override
    public void a(Class<?> klass, Bundle args) {
        // Non-fragment targets are dropped silently, and this check is what makes the cast below
        // hold.
        if (klass != null && m.class.isAssignableFrom(klass)) {
            // args must be non-null, because a null Bundle throws here.
            args.putSerializable("student", student);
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
