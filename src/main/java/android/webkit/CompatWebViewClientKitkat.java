/*
 * Extends the HoneyComb client so page start and finish events also go to a t instance given at
 * construction, after the parent's own handlers run.
 */
package android.webkit;

import android.graphics.Bitmap;

class CompatWebViewClientKitkat extends CompatWebViewClientHoneyComb {

    private t mFixedOnReceivedTitle;

    CompatWebViewClientKitkat(RequestHandler<String> callback, t l){
        super(callback);

        // Must be non-null, since both overrides call it without a check.
        mFixedOnReceivedTitle = l;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mFixedOnReceivedTitle.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        mFixedOnReceivedTitle.onPageFinished(view, url);
    }

}
