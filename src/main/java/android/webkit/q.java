package android.webkit;

import android.annotation.TargetApi;

/**
 * Holds the call needing API 21, reached only through SettingsCompat.f_2.
 */
@TargetApi(21)
class q {
  public static void a(WebSettings s, int mode) {
    s.setMixedContentMode(mode);
  }
}
