/*
 * Carries out the grid's item actions for the add-photo screen: the add slot opens the
 * PictureSelector gallery, and a photo cell opens the library's full-screen preview. Both read the
 * fragment's selectedMedia at click time, so the picker opens with the current selection ticked
 * and the preview indexes the same list the adapter shows.
 */
package com.pridano.edu.ui.message.zone;

import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.pridano.edu.R;

class GalleryCallback implements ZoneAddAdapter.ItemListener {
    final ZoneAddFragment fragment;

    GalleryCallback(ZoneAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddClick() {
        // Allows one to nine images, with the camera on and compression enabled; the result comes
        // back to the fragment's onActivityResult under request code 188, which must match the
        // check there.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .previewImage(true)
                .isCamera(true)
                .selectionMode(2)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .enableCrop(false)
                .compress(true)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(fragment.selectedMedia)
                .forResult(188);
    }

    @Override
    public void onPreviewClick(int index, View view) {
        // The preview opens only when the library maps the item's picture type to 1; for any other
        // type the tap does nothing.
        int type = PictureMimeType.pictureToVideo(fragment.selectedMedia.get(index).getPictureType());
        if (type == 1) {
            PictureSelector.create(fragment).themeStyle(R.style.picture_default_style)
                .openExternalPreview(index, fragment.selectedMedia);
        }
    }
}
