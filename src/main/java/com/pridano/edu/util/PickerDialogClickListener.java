/*
 * Handles the picker sheet's buttons: camera starts the permission-guarded capture, gallery opens
 * the gallery, and cancel has no case of its own.
 */
package com.pridano.edu.util;

import android.view.View;

import com.pridano.edu.R;

class PickerDialogClickListener implements View.OnClickListener {
    final ImagePickerDialog imagePickerDialog;

    PickerDialogClickListener(ImagePickerDialog imagePickerDialog) {
        this.imagePickerDialog = imagePickerDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_camera:
                imagePickerDialog.startCamera();
                break;
            case R.id.tv_open_gallery:
                imagePickerDialog.openGallery();
                break;
        }

        // Every click, cancel included, closes the sheet after its action has been started.
        if (imagePickerDialog.dialog != null) {
            imagePickerDialog.dialog.dismiss();
        }
    }
}
