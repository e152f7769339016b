/*
 * Route listener bound to a Fragment: a missing route shows a WebDialog on the fragment's context,
 * and a found class is opened through IntentNavigator.openFragmentWithArgs from that fragment.
 */
package com.pridano.edu.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.route.RouteListener;

import com.pridano.edu.webkit.WebDialog;

final class FragmentNavigationCallback implements RouteListener {
    final Fragment fragment;

    FragmentNavigationCallback(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLost() {
        new WebDialog(fragment.getContext()).show();
    }

    @Override
    public void onFound(Class<?> klass, Bundle args) {
        // Only Fragment subclasses pass; this assignability check is what makes the unchecked cast
        // below hold, and other classes are dropped.
        if (klass != null && Fragment.class.isAssignableFrom(klass))
            IntentNavigator.openFragmentWithArgs(fragment, (Class<? extends Fragment>) klass, args);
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
