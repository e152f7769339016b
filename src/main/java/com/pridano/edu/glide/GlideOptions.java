/*
 * Narrows the return type of Glide's RequestOptions builder methods to GlideOptions so chained
 * calls keep the subclass type. Each override delegates to the base method and casts the result.
 * The cast holds because the base methods return either this object or a clone of it, and a clone
 * keeps the GlideOptions runtime class. GlideRequest and GlideRequests depend on options being
 * GlideOptions, and convert other options to it before calling these methods.
 */
package com.pridano.edu.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Priority;

/**
 * The {@link com.bumptech.glide.request.RequestOptions} implementation to include in Generated API extensions.
 *
 * @see GlideRequest
 */
@SuppressWarnings("unused")
public final class GlideOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

  /**
   * The base clone copies the object through Object.clone, so the copy's runtime class stays
   * GlideOptions and the cast holds.
   */
  @Override
  public final GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  /**
   * Merges the other options into this one; values set in the argument override those already
   * present.
   */
  @Override
  public final GlideOptions apply(com.bumptech.glide.request.RequestOptions options) {
    return (GlideOptions) super.apply(options);
  }

  @Override
  public final GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  /**
   * Requests a circular crop transformation.
   */
  @Override
  public final GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  public final GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  /**
   * Override of dontAnimate (noAnimation is a static factory in RequestOptions).
   */
  @Override
  public final GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @Override
  public final GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  public final GlideOptions signature(Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  public final GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public final GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  /**
   * Named wrapper for dontTransform.
   */
  public final GlideOptions noTransition() {
    // Clears any transformations set so far; it does not change transition options.
    return (GlideOptions) super.dontTransform();
  }

  @Override
  public final GlideOptions downsample(DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  public final GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  /**
   * Stores a typed option value under its key, replacing any earlier value for the same key.
   */
  @Override
  public final <T> GlideOptions set(com.bumptech.glide.load.Option<T> option, T value) {
    return (GlideOptions) super.set(option, value);
  }

  /**
   * Passing true keeps this request out of the memory cache; the disk cache is still used.
   */
  @Override
  public final GlideOptions skipMemoryCache(boolean enabled) {
    return (GlideOptions) super.skipMemoryCache(enabled);
  }

  @Override
  public final GlideOptions placeholder(int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @Override
  public final GlideOptions fallback(Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  public final GlideOptions useAnimationPool(boolean enabled) {
    return (GlideOptions) super.useAnimationPool(enabled);
  }

  @Override
  public final GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  public final GlideOptions fallback(int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }

  /**
   * Makes later modifying calls work on a clone instead of throwing once the options are locked.
   */
  @Override
  public final GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  public final GlideOptions error(int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  /**
   * Glide requires a multiplier between 0 and 1 inclusive and throws IllegalArgumentException for
   * other values.
   */
  @Override
  public final GlideOptions sizeMultiplier(float multiplier) {
    return (GlideOptions) super.sizeMultiplier(multiplier);
  }

  /**
   * Sets a fixed target width and height in pixels instead of using the view's size.
   */
  @Override
  public final GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  /**
   * Returns this directly, since locking only flags the object; after this, modifying calls throw
   * unless autoClone is enabled.
   */
  @Override
  public final GlideOptions lock() {
    super.lock();
    return this;
  }
}
