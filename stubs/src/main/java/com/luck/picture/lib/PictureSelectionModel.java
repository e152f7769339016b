// Stand-in for PictureSelector's options (com.luck.picture.lib.PictureSelectionModel): keeps them and starts the system picker.
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector selector;
    final int mimeType;
    int theme;
    int maxSelectNum = 9;
    int minSelectNum;
    int selectionMode = 2;
    boolean previewImage;
    boolean isCamera;
    boolean previewVideo;
    boolean enablePreviewAudio;
    boolean enableCrop;
    boolean compress;
    boolean hideBottomControls;
    boolean isGif;
    boolean freeStyleCropEnabled;
    boolean circleDimmedLayer;
    boolean showCropFrame;
    boolean showCropGrid;
    boolean openClickSound;
    List<LocalMedia> selectionMedia;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int theme) { this.theme = theme; return this; }
    public PictureSelectionModel maxSelectNum(int n) { this.maxSelectNum = n; return this; }
    public PictureSelectionModel minSelectNum(int n) { this.minSelectNum = n; return this; }
    public PictureSelectionModel previewImage(boolean b) { this.previewImage = b; return this; }
    public PictureSelectionModel isCamera(boolean b) { this.isCamera = b; return this; }
    /** 1 single, 2 multiple */
    public PictureSelectionModel selectionMode(int mode) { this.selectionMode = mode; return this; }
    public PictureSelectionModel previewVideo(boolean b) { this.previewVideo = b; return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { this.enablePreviewAudio = b; return this; }
    public PictureSelectionModel enableCrop(boolean b) { this.enableCrop = b; return this; }
    public PictureSelectionModel compress(boolean b) { this.compress = b; return this; }
    public PictureSelectionModel hideBottomControls(boolean b) { this.hideBottomControls = b; return this; }
    public PictureSelectionModel isGif(boolean b) { this.isGif = b; return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { this.freeStyleCropEnabled = b; return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { this.circleDimmedLayer = b; return this; }
    public PictureSelectionModel showCropFrame(boolean b) { this.showCropFrame = b; return this; }
    public PictureSelectionModel showCropGrid(boolean b) { this.showCropGrid = b; return this; }
    public PictureSelectionModel openClickSound(boolean b) { this.openClickSound = b; return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> medias) { this.selectionMedia = medias; return this; }

    /**
     * Opens the device's picture picker; the result comes to the fragment's onActivityResult.
     */
    public void forResult(int requestCode) {
        // Only the system image picker opens, whatever mimeType, camera, crop, preview or theme
        // options were set, unlike PictureSelector, which opens its own gallery and honours them;
        // maxSelectNum applies only when the result is read, and minSelectNum and selectionMedia
        // have no effect.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2);
        selector.fragment.startActivityForResult(intent, requestCode);
    }
}
