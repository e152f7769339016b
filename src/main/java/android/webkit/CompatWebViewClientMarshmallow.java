/*
 * API 23 layer over CompatWebViewClientLollipop. It passes the t instance up and forwards the
 * resource-error callback unchanged to the parent.
 */
package android.webkit;

import android.annotation.TargetApi;

@TargetApi(23)
class CompatWebViewClientMarshmallow extends CompatWebViewClientLollipop {

    CompatWebViewClientMarshmallow(RequestHandler<String> callback, t l){
        super(callback, l);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

}
