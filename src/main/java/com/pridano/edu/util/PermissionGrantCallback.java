package com.pridano.edu.util;

import android.content.Context;

import app.permissions.core.request.PermissionListener;

import java.util.List;

/**
 * Wraps a caller's listener for a request made through a Context. Denials show the denied dialog,
 * whose button passes them to the listener; a null listener is tolerated.
 */
final class PermissionGrantCallback implements PermissionListener {
    final PermissionListener listener;
    final Context context;
    final String[] permissions;

    PermissionGrantCallback(PermissionListener listener, Context context, String[] permissions) {
        this.listener = listener;
        this.context = context;
        this.permissions = permissions;
    }

    @Override
    public void onDenied(List<String> permissionList) {
        if (!app.permissions.core.PermissionHelper.hasPermissions(this.context, permissionList)) {
            PermissionHelper.showDeniedDialog(this.context, this.listener);
        } else {
            // Re-requests the original permission array, not just the list passed in.
            PermissionHelper.requestPermissions(this.context, this.listener, this.permissions);
        }

    }

    @Override
    public void onGranted(List<String> permissionList) {
        if (this.listener != null) {
            this.listener.onGranted(permissionList);
        }

    }
}
