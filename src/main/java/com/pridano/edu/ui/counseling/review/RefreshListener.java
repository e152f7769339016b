/*
 * Pull-to-refresh handler that reloads both the refer detail and its progress through
 * ReviewFragment.loadData.
 */
package com.pridano.edu.ui.counseling.review;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {

    final ReviewFragment fragment;

    RefreshListener(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
