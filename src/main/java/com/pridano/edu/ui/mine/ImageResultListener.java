/*
 * Hands each picked image URI, cropped or not, to the fragment's avatar presenter for upload, and
 * drops it while that presenter is still null.
 */
package com.pridano.edu.ui.mine;

import android.net.Uri;

import app.picker.ImagePicker;

class ImageResultListener implements ImagePicker.PickerCallback {
    final MineFragment fragment;

    ImageResultListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImagePicked(boolean fromCropped, Uri imageUri) {
        if (fragment.presenter != null) {
            fragment.presenter.uploadAvatar(imageUri);
        }
    }
}
