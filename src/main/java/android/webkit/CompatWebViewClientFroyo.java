/*
 * Adds an API 8 layer over CompatWebViewClient. Its only override, for SSL errors, just forwards
 * to the parent, so behavior is unchanged.
 */
package android.webkit;

import android.annotation.TargetApi;
import android.net.http.SslError;

@TargetApi(8)
class CompatWebViewClientFroyo extends CompatWebViewClient {

    CompatWebViewClientFroyo(RequestHandler<String> callback){
        super(callback);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

}
