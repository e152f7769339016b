/*
 * Receives the image chosen in the picker and starts its upload through the fragment's presenter,
 * tagged gallery and stored under the app's storage directory.
 */
package com.pridano.edu.ui.webkit;

import android.framework.storage.StoragePaths;
import android.net.Uri;

import app.picker.ImagePicker;

class GalleryPickCallback implements ImagePicker.PickerCallback {
    final BaseWebkitFragment fragment;

    GalleryPickCallback(BaseWebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImagePicked(boolean hasOrientation, Uri uri) {
        // Skipped while the presenter has not been created yet.
        if (fragment.imageHelper != null)
            fragment.imageHelper.uploadImage("gallery", StoragePaths.getStorageDir(fragment.getContext()), uri);
    }
}
