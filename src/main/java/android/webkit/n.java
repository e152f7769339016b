/*
 * Copies a SettingsCompat plugin state onto the matching WebSettings value; a value outside these
 * three cases leaves the settings untouched.
 */
package android.webkit;

import android.annotation.TargetApi;

@TargetApi(8)
class n {
  public static void a(WebSettings s, SettingsCompat.PluginState p) {
    switch (p) {
      case ON:
        s.setPluginState(WebSettings.PluginState.ON);
        break;
      case OFF:
        s.setPluginState(WebSettings.PluginState.OFF);
        break;
      case ON_DEMAND:
        s.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }
  }
}
