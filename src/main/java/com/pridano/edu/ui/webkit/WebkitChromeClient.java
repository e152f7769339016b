/*
 * Browser callbacks for the fragment's web view. Page titles update the fragment, and a window
 * close on the fragment's own view finishes the activity. A request for a new window is answered
 * with an off-screen WebView whose first page start goes to AppRouter instead of being shown.
 * Orientation reads and writes go straight to the activity.
 */
package com.pridano.edu.ui.webkit;

import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.a.b_2;

import com.pridano.edu.util.AppRouter;

class WebkitChromeClient extends b_2 {
    final WebkitFragment fragment;

    WebkitChromeClient(WebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        fragment.updateTitle(title);
        fragment.useWebTitle = false;

    }

    @Override
    public void onCloseWindow(WebView invoker) {
        super.onCloseWindow(invoker);
        // Only a close from the fragment's own web view ends the activity; other invokers are
        // ignored.
        if (invoker == fragment.webkit) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The flag lets only the first onPageStarted of the new window reach AppRouter, and it is
        // cleared there, so later loads in that view are not routed.
        fragment.hasPendingLoad = true;

        final WebView shadow = new WebView(fragment.getActivity());
        shadow.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (fragment.hasPendingLoad) {
                    fragment.hasPendingLoad = false;
                    AppRouter.openAppLink(fragment, url);
                }
                super.onPageStarted(view, url, favicon);
            }
        });

        // Sending the message after the transport is filled binds the new window to the shadow
        // view; resultMsg.obj must be a WebViewTransport or the cast fails.
        final WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(shadow);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public int getRequestedOrientation() {
        return fragment.getActivity().getRequestedOrientation();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        fragment.getActivity().setRequestedOrientation(requestedOrientation);
    }
}
