/*
 * Two stateless WebView helpers: a check for being scrolled to the bottom, and removal of built-in
 * JavaScript interfaces on older levels.
 */
package android.webkit;

import android.os.Build;

public class WebViewUtils {

    public static boolean isAtBottom(WebView webView, int tolerance) {
        // Content height is scaled to pixels first. Example: 1000 at scale 2 is 2000; a height of
        // 800, scrollY of 1150 and tolerance of 50 give 2000, so the result is true.
        return webView.getContentHeight() * webView.getScale() <= webView.getHeight() + webView.getScrollY() + tolerance;
    }

    public static void removeLegacyJsInterfaces(WebView webView) {
        // Runs only on levels 11 to 16.
        if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }
}
