package com.pridano.edu.util;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.permissions.core.request.PermissionListener;

import java.util.List;

/**
 * Fragment counterpart of PermissionGrantCallback: re-requests go through the fragment so results
 * return to it. A permission denied for good opens the settings dialog, which gets no
 * ResultCallback; any other denial asks again.
 */
final class FragmentPermissionCallback implements PermissionListener {
    final PermissionListener listener;
    final Context context;
    final Fragment fragment;
    final String[] permissions;

    FragmentPermissionCallback(PermissionListener listener, Context context, Fragment fragment, String[] permissions) {
        this.listener = listener;
        this.context = context;
        this.fragment = fragment;
        this.permissions = permissions;
    }

    @Override
    public void onDenied(List<String> permissionList) {
        if (hasAlwaysDeniedPermission(permissionList)) {
            PermissionHelper.showSettingsDialog(this.context, this.listener, null);
        } else {
            PermissionHelper.requestPermissions(this.fragment, this.listener, this.permissions);
        }

    }

    private boolean hasAlwaysDeniedPermission(List<String> permissionList) {
        for (String permission : permissionList) {
            if (!this.fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGranted(List<String> permissionList) {
        if (this.listener != null) {
            this.listener.onGranted(permissionList);
        }

    }
}
