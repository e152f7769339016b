package com.pridano.edu.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b.c.a.c.b.q;
import b.c.a.c.d.a.k;
import b.c.a.c.h_2;
import b.c.a.c.n;
import b.c.a.j;

/**
 * The {@link b.c.a.g.g_2} implementation to include in Generated API extensions.
 *
 * @see GlideRequest
 */
@SuppressWarnings("unused")
public final class GlideOptions extends b.c.a.g.g_2 implements Cloneable {

  /**
   * Each override casts super's result so chained calls keep the GlideOptions type. The cast
   * assumes the base returns this object or a copy of its runtime class.
   */
  @Override
  public final GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  public final GlideOptions a(b.c.a.g.g_2 options) {
    // GlideRequest and GlideRequests call this on a fresh GlideOptions to carry over plain
    // options.
    return (GlideOptions) super.a(options);
  }

  @Override
  public final GlideOptions cp() {
    return (GlideOptions) super.cp();
  }

  @Override
  public final GlideOptions dp() {
    return (GlideOptions) super.dp();
  }

  @Override
  public final GlideOptions ep() {
    return (GlideOptions) super.ep();
  }

  /**
   * Named wrapper for Jn, kept as the generated API name.
   */
  public final GlideOptions noAnimation() {
    return (GlideOptions) super.Jn();
  }

  @Override
  public final GlideOptions a(n<Bitmap> transformation) {
    return (GlideOptions) super.a(transformation);
  }

  @Override
  public final GlideOptions f(h_2 key) {
    return (GlideOptions) super.f(key);
  }

  @Override
  public final GlideOptions y(Class<?> resourceClass) {
    return (GlideOptions) super.y(resourceClass);
  }

  @Override
  public final GlideOptions a(q strategy) {
    return (GlideOptions) super.a(strategy);
  }

  @Override
  public final GlideOptions Hn() {
    return (GlideOptions) super.Hn();
  }

  /**
   * Named wrapper for In.
   */
  public final GlideOptions noTransition() {
    return (GlideOptions) super.In();
  }

  @Override
  public final GlideOptions a(k strategy) {
    return (GlideOptions) super.a(strategy);
  }

  @Override
  public final GlideOptions a(j priority) {
    return (GlideOptions) super.a(priority);
  }

  @Override
  public final <T> GlideOptions a(b.c.a.c.j<T> option, T value) {
    return (GlideOptions) super.a(option, value);
  }

  @Override
  public final GlideOptions Qa(boolean enabled) {
    return (GlideOptions) super.Qa(enabled);
  }

  @Override
  public final GlideOptions xd(int resourceId) {
    return (GlideOptions) super.xd(resourceId);
  }

  @Override
  public final GlideOptions r(Drawable drawable) {
    return (GlideOptions) super.r(drawable);
  }

  @Override
  public final GlideOptions Pa(boolean enabled) {
    return (GlideOptions) super.Pa(enabled);
  }

  @Override
  public final GlideOptions q(Drawable drawable) {
    return (GlideOptions) super.q(drawable);
  }

  @Override
  public final GlideOptions yd(int resourceId) {
    return (GlideOptions) super.yd(resourceId);
  }

  @Override
  public final GlideOptions Jo() {
    return (GlideOptions) super.Jo();
  }

  /**
   * Error placeholder from a resource id.
   */
  @Override
  public final GlideOptions error(int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @Override
  public final GlideOptions sizeMultiplier(float multiplier) {
    return (GlideOptions) super.sizeMultiplier(multiplier);
  }

  /**
   * Width then height, in that order.
   */
  @Override
  public final GlideOptions Ia(int width, int height) {
    return (GlideOptions) super.Ia(width, height);
  }

  /**
   * Returns this rather than casting super's result, since lock changes this object in place.
   */
  @Override
  public final GlideOptions lock() {
    super.lock();
    return this;
  }
}
