/*
 * Listener for page start and finish events, each called with the WebView and the url concerned.
 */
package android.webkit;

import android.graphics.Bitmap;

/**
 * Hears the page starts and finishes that a compat client sees.
 */
interface t {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);
}
