package com.pridano.edu;

import android.support.v4.app.Fragment;

import app.broadcast.BroadcastManager;
import app.permissions.core.request.PermissionListener;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.util.PermissionHelper;

import java.util.List;

class PermissionResultListener implements PermissionListener {
    final AppLifecycleCallbacks lifecycleCallbacks;

    final Fragment permissionActivity;

    PermissionResultListener(AppLifecycleCallbacks lifecycleCallbacks, Fragment permissionActivity) {
        this.lifecycleCallbacks = lifecycleCallbacks;
        this.permissionActivity = permissionActivity;
    }

    @Override public void onGranted(List<String> grantedPermissions) {
        // The flag is set before initSdks. The broadcast is sent only after the SDKs are
        // initialised, so receivers find them ready.
        AppConfig.permissionGranted = true;
        lifecycleCallbacks.asking = null;
        // Nothing here prevents a second initSdks call if onGranted fires again.
        lifecycleCallbacks.appConfig.initSdks();
        BroadcastManager.sendBroadcast2(lifecycleCallbacks.appConfig.getApplicationContext(), EventActions.ACTION_PERMISSION_SUCCESS, null);
    }

    @Override public void onDenied(List<String> deniedPermissions) {
        AppConfig.permissionGranted = false;
        lifecycleCallbacks.asking = null;
        // A denial re-requests immediately, so the request repeats until it is granted.
        PermissionHelper.startPermissionRequest(permissionActivity);
    }
}
