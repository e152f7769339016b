/*
 * Gson TypeToken subclass whose getType() yields GalleryItem, so GalleryItemLoadTask can parse
 * gallery JSON into that type.
 */
package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.GalleryItem;

class GalleryItemTypeToken extends com.google.gson.reflect.TypeToken<GalleryItem> {
  final GalleryItemLoadTask task;

  GalleryItemTypeToken(GalleryItemLoadTask task) {
    this.task = task;
  }
}
