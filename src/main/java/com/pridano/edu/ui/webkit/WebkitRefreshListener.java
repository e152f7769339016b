/*
 * A pull-to-refresh gesture reloads the fragment's page through fragment.reload.
 */
package com.pridano.edu.ui.webkit;

import app.widget.refresh.RefreshLayout;

class WebkitRefreshListener implements RefreshLayout.OnRefreshListener {
    final WebkitFragment fragment;

    WebkitRefreshListener(WebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.reload();
    }
}
