/*
 * Wraps the level-19 static call that turns WebView content debugging on or off for the whole app.
 */
package android.webkit;

import android.annotation.TargetApi;

@TargetApi(19)
class WebContentsDebugCompat {
    WebContentsDebugCompat() {
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }
}
