package com.pridano.edu.util;

import android.os.Bundle;
import android.support.v4.app.m;

import app.route.g_2;

import com.pridano.edu.webkit.WebDialog;

/**
 * Route callback that opens fragment targets with the arguments left as they were.
 */
final class FragmentNavigationCallback implements g_2 {
    final m fragment;

    FragmentNavigationCallback(m fragment) {
        this.fragment = fragment;
    }

    @Override
    public void Hb() {
        new WebDialog(fragment.getContext()).show();
    }

    @Override
    public void a(Class<?> klass, Bundle args) {
        // Classes that are not fragments are ignored, which keeps the unchecked cast below valid.
        if (klass != null && m.class.isAssignableFrom(klass))
            IntentNavigator.openFragmentWithArgs(fragment, (Class<? extends m>) klass, args);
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
