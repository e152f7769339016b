package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.GalleryItem;

/**
 * Its getType() is passed to JsonHelper.fromJsonType as the GalleryItem target type.
 */
class GalleryItemTypeToken extends b.f.a.c.a_2<GalleryItem> {
  final GalleryItemLoadTask task;

  GalleryItemTypeToken(GalleryItemLoadTask task) {
    this.task = task;
  }
}
