/*
 * Receives the image picker's result and appends the picked Uri to the adapter's image list, then
 * refreshes so the photos row is rebuilt; a null Uri or a missing adapter is ignored.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.net.Uri;

import app.picker.ImagePicker;

class ImagePickListener implements ImagePicker.PickerCallback {

    final ReservationFragment fragment;

    ImagePickListener(ReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImagePicked(boolean success, Uri imageUri) {
        if (fragment.adapter != null && imageUri != null) {
            fragment.adapter.addImage(imageUri);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
