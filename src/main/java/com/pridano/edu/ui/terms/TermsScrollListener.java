/*
 * On every scroll of the terms WebView, asks the fragment to recheck whether the agree button can
 * be enabled. The scroll offsets are ignored.
 */
package com.pridano.edu.ui.terms;

import android.webkit.ScrollCompatWebView;
import android.webkit.WebView;

class TermsScrollListener implements ScrollCompatWebView.OnScrollChangedListener {
    final TermsFragment fragment;

    TermsScrollListener(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged2(WebView v, int l, int t, int oldl, int oldt) {
        fragment.updateAgreeEnabled(v);
    }
}
