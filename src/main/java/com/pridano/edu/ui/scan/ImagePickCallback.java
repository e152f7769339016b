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
    // Only the URI's path is used, so it must point to a local file.
    File imageFile = new File(uri.getPath());
    final String imagePath = imageFile.getAbsolutePath();

    // The new subscription handle replaces whatever fragment.loader held before.
    fragment.loader = c.a.j.a(new QrDecodeSubscriber(this, imagePath))
        .b(c.a.h.b_2.Ht())
        .a(c.a.a.b.b_2.yt())
        .a(new ScanResultConsumer(this), new ErrorToastConsumer(this));
  }
}
