package com.pridano.edu.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b.c.a.d.i;
import b.c.a.d.o;
import b.c.a.q;

import java.io.File;

/**
 * An extension of {@link b.c.a.q} that uses generated extensions from
 * annotations.
 *
 * @see GlideRequest
 * @see GlideApp
 */
@SuppressWarnings("unused")
public class GlideRequests extends q {
  public GlideRequests(b.c.a.e_2 glide, i lifecycle, o treeNode,
      Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  /**
   * Every typed request is created here as GlideRequest. The casts in the builders below assume
   * super routes through this method.
   */
  @Override
  public <ResourceType> GlideRequest<ResourceType> q(
      Class<ResourceType> resourceClass) {
    return new GlideRequest<ResourceType>(bsa, this, resourceClass, context);
  }

  @Override
  public GlideRequest<Bitmap> Kn() {
    return (GlideRequest<Bitmap>) super.Kn();
  }

  @Override
  public GlideRequest<Drawable> Ln() {
    return (GlideRequest<Drawable>) super.Ln();
  }

  @Override
  public GlideRequest<Drawable> load(String string) {
    return (GlideRequest<Drawable>) super.load(string);
  }

  /**
   * Named wrapper for b(Integer).
   */
  public GlideRequest<Drawable> loadResource(Integer resourceId) {
    return (GlideRequest<Drawable>) super.b(resourceId);
  }

  /**
   * Named wrapper for h(Uri).
   */
  public GlideRequest<Drawable> loadUri(Uri uri) {
    return (GlideRequest<Drawable>) super.h(uri);
  }

  @Override
  public GlideRequest<File> Nn() {
    return (GlideRequest<File>) super.Nn();
  }

  /**
   * Named wrapper for za.
   */
  public GlideRequest<File> download(Object o) {
    return (GlideRequest<File>) super.za(o);
  }

  @Override
  public GlideRequest<b.c.a.c.d.e.c_2> Mn() {
    return (GlideRequest<b.c.a.c.d.e.c_2>) super.Mn();
  }

  /**
   * Options not already GlideOptions are wrapped first. That way options stored through here are
   * always GlideOptions.
   */
  @Override
  protected void b(b.c.a.g.g_2 options) {
    if (options instanceof GlideOptions) {
      super.b(options);
    } else {
      super.b(new GlideOptions().a(options));
    }
  }
}
