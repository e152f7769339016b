/*
 * A WebViewClient that adds overridable hooks around the page callbacks, routes resource requests
 * through registered handlers, and sends tel: and sms: links to system activities instead of
 * loading them. onPageStarted, onPageFinished and the legacy onReceivedError each call super, then
 * a private Compat step that invokes the matching Fixed hook. errorFlag links them: an error sets
 * it, and the next page start skips onPageStartedFixed once and clears it. Handler lists are
 * created lazily on the first add and are consulted in registration order by the matching
 * shouldInterceptRequest overload.
 */
package android.webkit;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CompatWebViewClient extends WebViewClient {
    private static final String SCHEME_TEL = "tel:";
    private static final String SCHEME_SMS = "sms:";

    /**
     * Set only by the legacy error callback and cleared on every page start; the API 23 error
     * overload here does not touch it directly.
     */
    private AtomicBoolean errorFlag;
    /**
     * Null until the first handler is added; shouldInterceptRequest treats a null list and an
     * empty list alike.
     */
    private List<RequestHandler<String>> honeycombRequestHandlers;
    private List<RequestHandler<WebResourceRequest>> lollipopRequestHandlers;

    public CompatWebViewClient() {
        errorFlag = new AtomicBoolean(false);
    }

    /**
     * Registers callback as the first handler of String-url requests.
     */
    public CompatWebViewClient(RequestHandler<String> callback) {
        // Runs the no-argument constructor first so errorFlag exists; a null callback leaves the
        // handler list null.
        this();
        if (callback != null) {
            addHoneycombRequestHandler(callback);
        }
    }

    /**
     * There is no error check here, so the finished hook runs even for a page that reported an
     * error.
     */
    private void onPageFinishedCompat(WebView view, String fullUrl) {
        onPageFinishedFixed(view, fullUrl);
        int sdkInt = Build.VERSION.SDK_INT;
    }

    public void onPageFinishedFixed(WebView webView, String str) {
    }

    /**
     * Example: an error sets the flag, and the next start, whatever its URL, is not passed to
     * onPageStartedFixed; the start after that is reported again. Two errors before one start
     * still skip only one start.
     */
    private void onPageStartedCompat(WebView view, String fullUrl, Bitmap favicon) {
        if (!errorFlag.get()) {
            onPageStartedFixed(view, fullUrl, favicon);
        }
        // Cleared unconditionally, so suppression lasts for exactly one page start.
        errorFlag.set(false);
        int sdkInt = Build.VERSION.SDK_INT;
    }

    public void onPageStartedFixed(WebView webView, String str, Bitmap bitmap) {
    }

    protected void onReceivedErrorFixed(WebView view, int errorCode, String description, String failingUrl) {
    }

    private void onReceivedErrorCompat(WebView view, int errorCode, String description, String failingUrl) {
        // The flag is set before the hook runs, so it is in place whatever the hook does.
        errorFlag.set(true);
        onReceivedErrorFixed(view, errorCode, description, failingUrl);
    }

    @TargetApi(11)
    public void addHoneycombRequestHandler(RequestHandler<String> requestHandler) {
        // Created on first use; duplicates are kept, so a handler added twice is asked twice.
        if (this.honeycombRequestHandlers == null) {
            this.honeycombRequestHandlers = new ArrayList();
        }
        this.honeycombRequestHandlers.add(requestHandler);
    }

    @TargetApi(21)
    public void addLollipopRequestHandler(RequestHandler<WebResourceRequest> requestHandler) {
        if (this.lollipopRequestHandlers == null) {
            this.lollipopRequestHandlers = new ArrayList();
        }
        this.lollipopRequestHandlers.add(requestHandler);
    }

    /**
     * Reads the title of the current history entry rather than asking the view for its title.
     */
    protected final String getFixedTitle(WebView webView) {
        WebBackForwardList webBackForwardList = null;
        // A NullPointerException here is swallowed and treated like a null list, so the method
        // returns null instead of failing.
        try {
            webBackForwardList = webView.copyBackForwardList();
        } catch (NullPointerException e) {
        }
        // An empty list, a negative current index or a missing item all yield null. Example: with
        // size 3 and current index 1, item 1's title is returned.
        if (!(webBackForwardList == null || webBackForwardList.getSize() <= 0 || webBackForwardList.getCurrentIndex() < 0 || webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex()) == null)) {
            return webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex()).getTitle();
        }
        return null;
    }

    @TargetApi(23)
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        onPageFinishedCompat(webView, str);
    }

    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        onPageStartedCompat(webView, str, bitmap);
    }

    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        onReceivedErrorCompat(webView, i, str, str2);
    }

    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @TargetApi(8)
    public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(view, sslErrorHandler, sslError);
    }

    @TargetApi(11)
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Handlers are asked in registration order. The first whose a(view, url) is true has its
        // b(view, url) returned as the response, even if null, and later handlers are skipped.
        // With no match, super decides.
        if (this.honeycombRequestHandlers != null && !this.honeycombRequestHandlers.isEmpty()) {
            for (RequestHandler<String> handler : this.honeycombRequestHandlers) {
                if (handler.a(view, url)) {
                    return handler.b(view, url);
                }
            }
        }
        return super.shouldInterceptRequest(view, url);
    }

    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Uses the same first-match rule as the String overload but over the separate
        // request-based list; the two lists are never combined.
        if (this.lollipopRequestHandlers != null && !this.lollipopRequestHandlers.isEmpty()) {
            for (RequestHandler<WebResourceRequest> handler : this.lollipopRequestHandlers) {
                if (handler.a(view, request)) {
                    return handler.b(view, request);
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * tel: opens the dialer and sms: a send-to activity, and returning true stops the WebView from
     * loading them. Matching is case-sensitive. If no activity handles the intent, the exception
     * is swallowed and super decides.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Intent sendIntent;
                if (url.startsWith(SCHEME_TEL)) {
                    sendIntent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                    view.getContext().startActivity(sendIntent);
                    return true;
                }
                if (url.startsWith(SCHEME_SMS)) {
                    sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    view.getContext().startActivity(sendIntent);
                    return true;
                }
            }
        } catch (ActivityNotFoundException e) {
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @TargetApi(21)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Forwards to the base class only; the tel: and sms: check lives in the String overload.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
