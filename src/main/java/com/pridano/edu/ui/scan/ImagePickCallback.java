/*
 * Decodes a QR code from a picked gallery image. QrDecodeSubscriber decodes the file path,
 * ScanResultConsumer hands the text to the fragment, and ErrorToastConsumer reports failure.
 */
package com.pridano.edu.ui.scan;

import android.net.Uri;

import app.picker.ImagePicker;

import java.io.File;

class ImagePickCallback implements ImagePicker.PickerCallback {
  final ScanFragment fragment;
  ImagePickCallback(ScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onImagePicked(boolean compressed, Uri uri) {
    File imageFile = new File(uri.getPath());
    final String imagePath = imageFile.getAbsolutePath();

    // Decoding runs on the io scheduler and results arrive on the main thread. The subscription
    // replaces whatever fragment.loader held before.
    fragment.loader = io.reactivex.Observable.create(new QrDecodeSubscriber(this, imagePath))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ScanResultConsumer(this), new ErrorToastConsumer(this));
  }
}
