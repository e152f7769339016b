/*
 * Route listener bound to a plain Context: a missing route shows a WebDialog, a found class is
 * handed with its arguments to IntentNavigator.startFragment, and the arrival and interrupt events
 * are ignored.
 */
package com.pridano.edu.util;

import android.content.Context;
import android.os.Bundle;

import app.route.RouteListener;

import com.pridano.edu.webkit.WebDialog;

final class ActivityNavigationCallback implements RouteListener {
    final Context context;

    ActivityNavigationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onLost() {
        new WebDialog(context).show();
    }

    @Override
    public void onFound(Class<?> klass, Bundle args) {
        // A null class is ignored without any feedback.
        if (klass != null)
            IntentNavigator.startFragment(context, klass, args);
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
