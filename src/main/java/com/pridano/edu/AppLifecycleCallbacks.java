package com.pridano.edu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.pridano.edu.util.PermissionHelper;

/**
 * Until the start-up permissions are granted, every resumed activity asks for them through its
 * first added fragment; PermissionResultListener then starts the SDKs.
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final AppConfig appConfig;

    AppLifecycleCallbacks(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (AppConfig.permissionGranted || !(activity instanceof FragmentActivity)) {
            return;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded()) {
                PermissionHelper.requestPermissions(fragment, new PermissionResultListener(this, fragment),
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                return;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
