/*
 * Wraps the level-21 static switch for whole-document drawing, which applies to the whole process.
 */
package android.webkit;

import android.annotation.TargetApi;

@TargetApi(21)
class SlowDrawCompat {
    SlowDrawCompat() {
    }

    public static void enableSlowDraw(WebView webView) {
        WebView.enableSlowWholeDocumentDraw();
    }
}
