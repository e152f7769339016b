/*
 * Watches every activity so that the start-up permissions get asked for until they are granted. A
 * resumed FragmentActivity with an added fragment starts a request through PermissionHelper, and
 * the asking field blocks a second request while one is open. A destroyed asker frees that slot.
 * The static AppConfig.permissionGranted flag, read here, ends all asking once it is set.
 */
package com.pridano.edu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.pridano.edu.util.PermissionHelper;

import java.util.Arrays;

/**
 * Until the start-up permissions are granted, every resumed activity asks for them through its
 * first added fragment, one request at a time; PermissionResultListener then starts the SDKs.
 * Permissions already held are reported as granted when an activity is created, before its own
 * set-up runs.
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The same three permissions, in this order, are both requested and checked.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    final AppConfig appConfig;
    /**
     * The activity whose request is showing; PermissionResultListener clears it with the result.
     */
    Activity asking;

    AppLifecycleCallbacks(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only a FragmentActivity is used, because the request goes through a support Fragment. A
        // resume while another activity is still asking does nothing, so only one request shows at
        // a time.
        if (AppConfig.permissionGranted || asking != null || !(activity instanceof FragmentActivity)) {
            return;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // The fragment list can hold fragments that are no longer added, and only an added one
            // can host the request. An activity with no added fragment does not ask, and a later
            // resume tries again.
            if (fragment.isAdded()) {
                asking = activity;
                PermissionHelper.requestPermissions(fragment, new PermissionResultListener(this, fragment), PERMISSIONS);
                return;
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!AppConfig.permissionGranted
                && app.permissions.core.PermissionHelper.hasPermissions(activity, Arrays.asList(PERMISSIONS))) {
            // The listener gets no fragment, because it is built only to run the granted path for
            // permissions that are already held.
            new PermissionResultListener(this, null).onGranted(Arrays.asList(PERMISSIONS));
        }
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
        // the screen of a request left unanswered is gone: the next screen asks again
        if (activity == asking) {
            asking = null;
        }
    }
}
