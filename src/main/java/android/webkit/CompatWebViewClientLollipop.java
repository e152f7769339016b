/*
 * Turns the request's Uri into a string and tries shouldInterceptLocalRequest from the parent
 * chain first. Only when that returns null does the request go on to the inherited
 * WebResourceRequest handling.
 */
package android.webkit;

import android.annotation.TargetApi;

/**
 * Targets API 21, where requests arrive as WebResourceRequest: local asset and file requests are
 * served the same way as through the String-url form.
 */
@TargetApi(21)
class CompatWebViewClientLollipop extends CompatWebViewClientKitkat {

    CompatWebViewClientLollipop(RequestHandler<String> callback, t l) {
        super(callback, l);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        final WebResourceResponse response = shouldInterceptLocalRequest(view, request.getUrl().toString());
        return response == null ? super.shouldInterceptRequest(view, request) : response;
    }
}
