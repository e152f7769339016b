/*
 * Receives the CAMERA permission result requested by ImagePickerDialog.startCamera: a grant opens
 * the camera through the dialog's picker, and a denial hands the dialog's fragment to
 * PermissionHelper.startPermissionRequest.
 */
package com.pridano.edu.util;

import app.permissions.core.request.PermissionListener;

import java.util.List;

class PickerRequestCallback implements PermissionListener {
    final ImagePickerDialog imagePickerDialog;

    PickerRequestCallback(ImagePickerDialog imagePickerDialog) {
        this.imagePickerDialog = imagePickerDialog;
    }

    @Override
    public void onDenied(List<String> permissionList) {
        // Nothing happens on denial when the dialog has no fragment.
        if(imagePickerDialog.fragment != null) {
            PermissionHelper.startPermissionRequest(imagePickerDialog.fragment);
        }
    }

    @Override
    public void onGranted(List<String> permissionList) {
        if(imagePickerDialog.picker != null) {
            imagePickerDialog.picker.openCamera();
        }
    }
}
