/*
 * Permission-library rationale hook that shows PermissionHelper's settings dialog, passing it the
 * caller's listener together with the library's ResultCallback.
 */
package com.pridano.edu.util;

import android.content.Context;

import app.permissions.core.request.PermissionListener;
import app.permissions.core.request.RationaleHandler;
import app.permissions.core.request.ResultCallback;

import java.util.List;

final class RationaleCallbackHandler implements RationaleHandler {
    final PermissionListener listener;

    RationaleCallbackHandler(PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestResult(Context context, List<String> deniedPermissionList, ResultCallback resultCallback) {
        // The denied permission list is not used; only the listener and callback reach the dialog.
        PermissionHelper.showSettingsDialog(context, this.listener, resultCallback);
    }
}
