package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.GalleryItem;

import app.net.client.JsonHelper;

class GalleryItemLoadTask implements Runnable {

  final JsBridge bridge;
  final String galleryJson;

  GalleryItemLoadTask(JsBridge bridge, String galleryJson) {
    this.bridge = bridge;
    this.galleryJson = galleryJson;
  }

  @Override
  public void run() {
    // A null parse result is not filtered here, so showGallery may receive null.
    GalleryItem galleryItem = JsonHelper.fromJsonType(galleryJson, new GalleryItemTypeToken(this).getType());
    // Skipped when no callback is attached.
    if (bridge.callback != null) {
      bridge.callback.showGallery(galleryItem);
    }
  }
}
