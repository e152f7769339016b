/*
 * An abstract WebViewClient that adds an onReceivedTitle hook whose default implementation does
 * nothing.
 */
package com.pridano.edu.ui.terms;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class FixSsrWebViewClient extends WebViewClient {

    public void onReceivedTitle(WebView view, String title) {

    }
}
