/*
 * Copies each page title reported by the WebView into the terms toolbar and clears
 * shouldUpdateTitle, so the page-finished fallback does not overwrite it.
 */
package com.pridano.edu.ui.terms;

import android.webkit.WebView;
import android.webkit.CompatChromeClient;

class TermsChromeClient extends CompatChromeClient {
    final TermsFragment fragment;

    TermsChromeClient(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        fragment.setTitleText(title);
        fragment.shouldUpdateTitle = false;
    }
}
