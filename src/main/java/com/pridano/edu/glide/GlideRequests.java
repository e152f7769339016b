/*
 * Makes the request manager hand out GlideRequest builders, so all chained calls stay in the
 * generated types. The key override is as(). The base asBitmap, asDrawable, asFile, asGif, load
 * and download calls all build their request through as(), so their GlideRequest casts hold.
 * setRequestOptions turns default options into GlideOptions, so new GlideRequests start with
 * options of that class.
 */
package com.pridano.edu.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * An extension of {@link com.bumptech.glide.RequestManager} that uses generated extensions from
 * annotations.
 *
 * @see GlideRequest
 * @see GlideApp
 */
@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {
  public GlideRequests(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Called for every typed request; the constructed GlideRequest shares this manager's Glide
   * instance and context.
   */
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(
      Class<ResourceType> resourceClass) {
    return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
  }

  /**
   * The base method builds through the overridden as(), so the result is a GlideRequest and the
   * cast holds.
   */
  @Override
  public GlideRequest<Bitmap> asBitmap() {
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  /**
   * Produces a Drawable request through asDrawable, then sets the string model.
   */
  @Override
  public GlideRequest<Drawable> load(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  /**
   * Named wrapper for load(Integer).
   */
  public GlideRequest<Drawable> loadResource(Integer resourceId) {
    // Loads an Android resource ID as a Drawable request.
    return (GlideRequest<Drawable>) super.load(resourceId);
  }

  /**
   * Named wrapper for load(Uri).
   */
  public GlideRequest<Drawable> loadUri(Uri uri) {
    return (GlideRequest<Drawable>) super.load(uri);
  }

  @Override
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  /**
   * Same as RequestManager.download.
   */
  public GlideRequest<File> download(Object o) {
    // Builds a File request with download-only options, so the source data is fetched into the
    // cache without decoding.
    return (GlideRequest<File>) super.download(o);
  }

  @Override
  public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
    return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
  }

  /**
   * Wraps non-GlideOptions in a new GlideOptions via apply, which copies their settings, so
   * builders created later pass the instanceof checks in GlideRequest.
   */
  @Override
  protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
    if (options instanceof GlideOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(new GlideOptions().apply(options));
    }
  }
}
