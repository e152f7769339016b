/*
 * Passes an image chosen in the picker, whether from the camera or otherwise, to the presenter as
 * a head image upload for the fragment's current student.
 */
package com.pridano.edu.ui.student;

import android.net.Uri;

import app.picker.ImagePicker;

class HeadImagePickListener implements ImagePicker.PickerCallback {
    final StudentCardFragment fragment;

    HeadImagePickListener(StudentCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImagePicked(boolean isCamera, Uri uri) {
        if (fragment.presenter != null) {
            fragment.presenter.uploadHeadImage(fragment.studentID, uri);
        }
    }
}
