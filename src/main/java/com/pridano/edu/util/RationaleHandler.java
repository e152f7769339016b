/*
 * Rationale hook that shows PermissionHelper's rationale dialog with the library's ResultCallback.
 */
package com.pridano.edu.util;

import android.content.Context;

import app.permissions.core.request.ResultCallback;

import java.util.List;

/**
 * The library interface is named in full because this class shares its simple name.
 */
final class RationaleHandler implements app.permissions.core.request.RationaleHandler {
    @Override
    public void onRequestResult(Context context, List<String> deniedPermissionList, ResultCallback resultCallback) {
        PermissionHelper.showRationaleDialog(context, resultCallback);
    }
}
