/*
 * Offers a bottom sheet for taking a photo or choosing from the gallery, backed by an ImagePicker
 * configured once from an ImagePickerBuilder. Sheet clicks go to PickerDialogClickListener; the
 * camera path first requests the CAMERA permission, and PickerRequestCallback opens the camera
 * once it is granted. The host fragment must pass its activity results to onActivityResult so the
 * picker sees them.
 */
package com.pridano.edu.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.framework.storage.StorageFileProvider;
import android.framework.storage.StoragePaths;
import android.support.v4.app.Fragment;
import android.view.View;

import app.picker.ImagePicker;
import app.permissions.core.request.PermissionListener;
import com.pridano.edu.R;

public class ImagePickerDialog {
    /**
     * Package-private so the click and permission listeners in this package can reach the
     * fragment, picker and dialog.
     */
    final Fragment fragment;
    private final Context context;
    ImagePicker picker;
    android.support.design.widget.BottomSheetDialog dialog;
    private final PermissionListener requestCallback = new PickerRequestCallback(this);
    private final View.OnClickListener dialogClickListener = new PickerDialogClickListener(this);

    public void showPickerDialog() {
        // The sheet is built and wired on the first call only; later calls show the same instance
        // again.
        if (dialog == null) {
            dialog = new android.support.design.widget.BottomSheetDialog(context, R.style.Review_BottomSheet_Dialog);
            dialog.setContentView(R.layout.dialog_select_image);
            dialog.findViewById(R.id.tv_open_camera).setOnClickListener(dialogClickListener);
            dialog.findViewById(R.id.tv_open_gallery).setOnClickListener(dialogClickListener);
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(dialogClickListener);
        }

        dialog.show();
    }

    public void openGallery() {
        if (picker != null) {
            picker.openGallery();
        }

    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // false means the picker did not take this result, so the caller should handle it itself.
        return picker != null ? picker.onActivityResult(requestCode, resultCode, data) : false;
    }

    public void startCamera() {
        // Requested through the fragment so the permission result is routed back to it;
        // PickerRequestCallback decides what follows.
        PermissionHelper.requestPermissions(fragment, this.requestCallback, Manifest.permission.CAMERA);
    }

    private ImagePickerDialog(ImagePickerBuilder builder) {
        this.fragment = builder.fragment;
        this.context = builder.context;
        ImagePicker.Builder pickerBuilder = new ImagePicker.Builder(this.fragment);
        pickerBuilder.setOutputDirectory(StoragePaths.galleryDir(this.context));
        pickerBuilder.setRootName("gallery");
        pickerBuilder.setProviderClass(StorageFileProvider.class);
        // Cropping, with crop size 200, is set up only when enableCrop() was called on the
        // builder.
        if (builder.cropEnabled) {
            pickerBuilder.crop();
            pickerBuilder.setCropSize(200);
        }

        pickerBuilder.setCallback(builder.resultCallback);
        this.picker = pickerBuilder.build();
    }

    public static final class ImagePickerBuilder {
        private boolean cropEnabled = false;
        private Fragment fragment;
        private Context context;
        private ImagePicker.PickerCallback resultCallback;

        public ImagePickerBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The context is read from the fragment here, so the fragment should already be
            // attached; an unattached fragment gives a null context.
            this.context = fragment.getContext();
        }

        public ImagePickerDialog build() {
            return new ImagePickerDialog(this);
        }

        public ImagePickerBuilder enableCrop() {
            this.cropEnabled = true;
            return this;
        }

        public ImagePickerBuilder setResultCallback(ImagePicker.PickerCallback resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }
    }
}
