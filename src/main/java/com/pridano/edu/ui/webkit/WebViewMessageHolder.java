/*
 * Process-wide holder for one pending window-creation message: attachView puts the given web view
 * into the message's WebViewTransport and sends the message to its target.
 */
package com.pridano.edu.ui.webkit;

import android.os.Message;
import android.webkit.WebView;

public class WebViewMessageHolder {
    private Message message;


    public static WebViewMessageHolder get() {
        return WebViewMessageHolder.SingletonHolder.INSTANCE;
    }

    public void attachView(WebView transportView) {
        // If no message is held, or its obj is not a WebViewTransport, nothing happens.
        if (message != null)
            if (message.obj != null && message.obj instanceof WebView.WebViewTransport) {
                final WebView.WebViewTransport transport = (WebView.WebViewTransport) message.obj;
                transport.setWebView(transportView);
                message.sendToTarget();
                // Clearing the message means each held message is delivered only once.
                message = null;
            }
    }

    private WebViewMessageHolder() {
    }

    /**
     * The nested holder class creates the instance on the first call to get, and class
     * initialization makes that thread-safe.
     */
    private static final class SingletonHolder {
        private static final WebViewMessageHolder INSTANCE = new WebViewMessageHolder();
    }
}
