/*
 * Shows the terms page in a WebView and lets the user accept or decline it, finishing the activity
 * with RESULT_OK only on agree. The agree button starts disabled and becomes enabled once
 * scrolling reaches the bottom of the page, so the text must be scrolled through before accepting.
 * The toolbar title comes from the page. The chrome client sets it when a title arrives, and the
 * web view client reads a fallback title when a page finishes on KitKat or later, unless a title
 * was already received. View fields are filled in by TermsFragment_ViewBinding.
 */
package com.pridano.edu.ui.terms;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.CompatWebViewClient;
import android.webkit.ScrollCompatWebView;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.CompatChromeClient;
import android.webkit.WebViewUtils;
import android.webkit.SettingsCompat;
import android.widget.TextView;

import app.stats.PageHitBuilder;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;

public class TermsFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {
    Toolbar toolbar;
    TextView title;
    ScrollCompatWebView webkit;

    View buttonBar;
    View divider;
    View agree;

    private final View.OnClickListener backClickListener = new CloseClickListener(this);

    /**
     * Set at each page start on KitKat and later, and cleared when the chrome client delivers a
     * title. While it is true, the title is taken when the page finishes.
     */
    boolean shouldUpdateTitle = false;
    private CompatWebViewClient webViewClient = new CompatWebViewClient() {
        @Override
        public void onPageFinishedFixed(WebView view, String url) {
            super.onPageFinishedFixed(view, url);
            if (shouldUpdateTitle) {
                setTitleText(getFixedTitle(view));
            }
        }

        @Override
        public void onPageStartedFixed(WebView view, String url, Bitmap favicon) {
            super.onPageStartedFixed(view, url, favicon);
            // Below KitKat the flag is reset to false here, so page finish never sets the title
            // there.
            shouldUpdateTitle = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        }

        @Override
        protected void onReceivedErrorFixed(WebView view, int errCode, String desc, String url) {
            super.onReceivedErrorFixed(view, errCode, desc, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Pages whose certificate cannot be verified are not loaded
            handler.cancel();
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView rather than handed elsewhere. Returning
            // true tells WebView the load was handled here.
            if (view != null) {
                view.loadUrl(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };
    private CompatChromeClient chromeClient = new TermsChromeClient(this);
    private final ScrollCompatWebView.OnScrollChangedListener scrollListener = new TermsScrollListener(this);

    final void setTitleText(String text) {
        if (title != null) {
            title.setText(text);
        }
    }

    final void updateAgreeEnabled(WebView view) {
        // Only a disabled button is updated, so once enabled it stays enabled even when the user
        // scrolls back up.
        if (agree != null && !agree.isEnabled()) {
            agree.setEnabled(WebViewUtils.isAtBottom(view, 5));
        }
    }

    void agree() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    void cancel() {
        getActivity().finish();
    }

    @Override
    public String getPageName() {
        return getString(R.string.title_terms);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // Callers can pass hide_button_bar to show the terms read-only, without the agree and
        // cancel buttons and their divider.
        if (arguments != null) {
            if (arguments.getBoolean("hide_button_bar", false)) {
                buttonBar.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }
        webkit.loadUrl("https://terms.example/protocol.html");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_terms;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(backClickListener);

        SettingsCompat settings = SettingsCompat.forView(webkit);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(false);

        webkit.setWebViewClient(webViewClient);
        webkit.setWebChromeClient(chromeClient);
        webkit.setOnScrollChangedListener(scrollListener);
        // Stays disabled until the scroll listener finds the page scrolled to the bottom.
        agree.setEnabled(false);
    }
}
