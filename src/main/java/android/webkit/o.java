package android.webkit;

import android.annotation.TargetApi;

/**
 * Holds calls needing API 11, reached through SettingsCompat.c_2 and its subclasses.
 */
@TargetApi(11)
class o {
  public static void i(WebSettings s, boolean e) {
    s.setDisplayZoomControls(e);
  }

  public static void k(WebSettings s, boolean allow) {
    s.setAllowContentAccess(allow);
  }
}
