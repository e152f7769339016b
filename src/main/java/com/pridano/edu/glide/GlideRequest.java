/*
 * Narrows Glide's RequestBuilder so chained calls return GlideRequest and expose the GlideOptions
 * methods on the request itself. Instances come from GlideRequests.as. The option methods edit the
 * builder's requestOptions field. Each one either calls the GlideOptions method directly or first
 * copies the current options into a new GlideOptions. It then stores the result back in the field,
 * because the call may have acted on a clone.
 */
package com.pridano.edu.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

/**
 * A Glide v4 {@link com.bumptech.glide.RequestBuilder} implementation including all Glide Generated API
 * extensions.
 *
 * @see GlideRequests
 * @see GlideOptions
 */
@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private. GlideRequests.as is the intended factory.
   */
  GlideRequest(com.bumptech.glide.Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
      Context context) {
    // The Glide instance, request manager and context are handed to the base builder unchanged;
    // transcodeClass fixes the result type the request produces.
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * The base clone also clones the options, so the copy can be changed without affecting this
   * builder; Object.clone keeps the runtime class, so the cast holds.
   */
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  /**
   * Sets the request listener on this builder and returns it for chaining.
   */
  @Override
  public GlideRequest<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
    super.listener(listener);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> apply(com.bumptech.glide.request.RequestOptions v) {
    super.apply(v);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    super.transition(transitionOptions);
    return this;
  }

  /**
   * If the current options are already GlideOptions, the call is made on them. Otherwise requestOptions is
   * first carried into a fresh GlideOptions so the generated methods exist. The methods below
   * follow the same pattern.
   */
  public GlideRequest<TranscodeType> centerCrop() {
    // getMutableOptions hands back a clone when the current options are the shared defaults, so
    // the defaults are never edited; the result must be assigned back to requestOptions.
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
    } else {
      // Reached when the options are plain RequestOptions: apply copies every current setting into
      // the new GlideOptions before centerCrop is added, so nothing set earlier is lost.
      requestOptions = new GlideOptions().apply(requestOptions).centerCrop();
    }
    return this;
  }

  /**
   * Delegates to GlideOptions.noTransition, which clears transformations.
   */
  public GlideRequest<TranscodeType> noTransition() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).noTransition();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).noTransition();
    }
    return this;
  }

  public GlideRequest<TranscodeType> noAnimation() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
    }
    return this;
  }

  /**
   * Placeholder drawable via placeholder; fallback below uses fallback.
   */
  public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).placeholder(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).placeholder(drawable);
    }
    return this;
  }

  public GlideRequest<TranscodeType> fallback(Drawable drawable) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fallback(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fallback(drawable);
    }
    return this;
  }

  /**
   * Resource-id variants delegate to placeholder(int) and fallback(int).
   */
  public GlideRequest<TranscodeType> placeholderId(int placeholderId) {
    // Takes a resource ID, so 0 is passed straight through to placeholder(int).
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).placeholder(placeholderId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).placeholder(placeholderId);
    }
    return this;
  }

  /**
   * Sets the resource shown when loading fails; like the other option methods, it keeps the
   * options as GlideOptions.
   */
  public GlideRequest<TranscodeType> error(int errorId) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).error(errorId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).error(errorId);
    }
    return this;
  }

  public GlideRequest<TranscodeType> fallbackId(int fallbackId) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).fallback(fallbackId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).fallback(fallbackId);
    }
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(String string) {
    super.load(string);
    return this;
  }

  /**
   * Unlike the other load overloads it casts the base result; this works because the base call
   * returns this same builder.
   */
  @Override
  public GlideRequest<TranscodeType> load(Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> load(Uri uri) {
    super.load(uri);
    return this;
  }

  @Override
  public GlideRequest<TranscodeType> load(Object o) {
    super.load(o);
    return this;
  }
}
