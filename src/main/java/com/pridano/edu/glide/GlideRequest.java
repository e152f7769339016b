package com.pridano.edu.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import b.c.a.n;
import b.c.a.q;
import b.c.a.r;

/**
 * A Glide v4 {@link b.c.a.n} implementation including all Glide Generated API
 * extensions.
 *
 * @see GlideRequests
 * @see GlideOptions
 */
@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends n<TranscodeType> implements Cloneable {
  /**
   * Package-private. GlideRequests.q is the intended factory.
   */
  GlideRequest(b.c.a.e_2 glide, q requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Cast keeps the GlideRequest type for chained calls.
   */
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  /**
   * These return this so chained calls stay typed as GlideRequest.
   */
  @Override
  public GlideRequest<TranscodeType> a(b.c.a.g.f_2<TranscodeType> listener) {
    super.a(listener);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(b.c.a.g.g_2 v) {
    super.a(v);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> a(r<?, ? super TranscodeType> transitionOptions) {
    super.a(transitionOptions);
    return this;
  }

  /**
   * If the current options are already GlideOptions, the call is made on them. Otherwise Fsa is
   * first carried into a fresh GlideOptions so the generated methods exist. The methods below
   * follow the same pattern.
   */
  public GlideRequest<TranscodeType> centerCrop() {
    if (Fn() instanceof GlideOptions) {
      Fsa = ((GlideOptions) Fn()).Hn();
    } else {
      Fsa = new GlideOptions().a(Fsa).Hn();
    }
    return this;
  }

  public GlideRequest<TranscodeType> noTransition() {
    if (Fn() instanceof GlideOptions) {
      Fsa = ((GlideOptions) Fn()).noTransition();
    } else {
      Fsa = new GlideOptions().a(Fsa).noTransition();
    }
    return this;
  }

  public GlideRequest<TranscodeType> noAnimation() {
    if (Fn() instanceof GlideOptions) {
      Fsa = ((GlideOptions) Fn()).noAnimation();
    } else {
      Fsa = new GlideOptions().a(Fsa).noAnimation();
    }
    return this;
  }

  /**
   * Placeholder drawable via q; fallback below uses r.
   */
  public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    if (Fn() instanceof GlideOptions) {
      Fsa = ((GlideOptions) Fn()).q(drawable);
    } else {
      Fsa = new GlideOptions().a(Fsa).q(drawable);
    }
    return this;
  }

  public GlideRequest<TranscodeType> fallback(Drawable drawable) {
    if (Fn() instanceof GlideOptions) {
      Fsa = ((GlideOptions) Fn()).r(drawable);
    } else {
      Fsa = new GlideOptions().a(Fsa).r(drawable);
    }
    return this;
  }

  /**
   * Resource-id variants delegate to xd and yd.
   */
  public GlideRequest<TranscodeType> placeholderId(int placeholderId) {
    if (Fn() instanceof GlideOptions) {
      Fsa = ((GlideOptions) Fn()).xd(placeholderId);
    } else {
      Fsa = new GlideOptions().a(Fsa).xd(placeholderId);
    }
    return this;
  }

  public GlideRequest<TranscodeType> fallbackId(int fallbackId) {
    if (Fn() instanceof GlideOptions) {
      Fsa = ((GlideOptions) Fn()).yd(fallbackId);
    } else {
      Fsa = new GlideOptions().a(Fsa).yd(fallbackId);
    }
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(String string) {
    super.load(string);
    return this;
  }

  /**
   * Unlike load, this casts super's result instead of returning this.
   */
  @Override
  public GlideRequest<TranscodeType> b(Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.b(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> h(Uri uri) {
    super.h(uri);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> ya(Object o) {
    super.ya(o);
    return this;
  }
}
