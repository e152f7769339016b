package android.webkit;

import android.annotation.TargetApi;

/**
 * Holds calls needing API 16, reached through SettingsCompat.e_2 and its subclasses.
 */
@TargetApi(16)
class p {
  public static void c(WebSettings s, boolean e) {
    s.setAllowFileAccessFromFileURLs(e);
  }

  public static void e(WebSettings s, boolean e) {
    s.setAllowUniversalAccessFromFileURLs(e);
  }
}
