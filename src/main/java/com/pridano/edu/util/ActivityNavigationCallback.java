package com.pridano.edu.util;

import android.content.Context;
import android.os.Bundle;

import app.route.g_2;

import com.pridano.edu.webkit.WebDialog;

/**
 * Route callback that starts targets from a plain context and adds no student data.
 */
final class ActivityNavigationCallback implements g_2 {
    final Context context;

    ActivityNavigationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void Hb() {
        new WebDialog(context).show();
    }

    @Override
    public void a(Class<?> klass, Bundle args) {
        // A null class is ignored, and targets are not checked to be fragments here.
        if (klass != null)
            IntentNavigator.startFragment(context, klass, args);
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
