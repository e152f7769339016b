package com.pridano.edu.glide;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * The entry point for interacting with Glide for Applications using the generated API extensions.
 */
@SuppressWarnings("unused")
public final class GlideApp {
  /**
   * The cast holds only while Glide builds its request managers as GlideRequests.
   */
  public static GlideRequests withFragment(Fragment fragment) {
    return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
  }

  /**
   * Same cast rule as withFragment.
   */
  public static GlideRequests with(Context context) {
    return (GlideRequests) com.bumptech.glide.Glide.with(context);
  }
}
