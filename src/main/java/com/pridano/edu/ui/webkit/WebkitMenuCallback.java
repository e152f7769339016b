/*
 * Handles a tap on a menu row by closing the menu and loading the row's action in the web view as
 * a URL.
 */
package com.pridano.edu.ui.webkit;

import android.text.TextUtils;

class WebkitMenuCallback implements WebkitMenuAdapter.MenuCallback {
    final WebkitFragment fragment;

    WebkitMenuCallback(WebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(String url) {
        // The menu closes even when the action is empty or the web view is gone.
        fragment.dismissMoreMenu();
        if (!TextUtils.isEmpty(url) && fragment.webkit != null) {
            fragment.webkit.loadUrl(url);
        }
    }
}
