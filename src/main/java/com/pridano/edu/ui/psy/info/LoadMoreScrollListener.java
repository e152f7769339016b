/*
 * When the base endless-scroll listener reports a load-more event, this asks the fragment's
 * presenter for the next news page for the fragment's student. It skips the request while a
 * refresh is running, or when the refresh layout or the presenter is absent.
 */
package com.pridano.edu.ui.psy.info;

import android.support.v7.widget.RecyclerView;

import app.paging.EndlessScrollListener;

class LoadMoreScrollListener extends EndlessScrollListener {
    final PsyInfoFragment fragment;

    LoadMoreScrollListener(PsyInfoFragment fragment, int threshold) {
        super(threshold);

        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, int currentPage, int totalItemsCount) {
        super.onLoadMore(recyclerView, currentPage, totalItemsCount);

        // No paging while a pull-to-refresh is running
        if (fragment.multipleRefreshLayout != null && !fragment.multipleRefreshLayout.isRefreshing() && fragment.presenter != null) {
            // Passes noCache as false; the presenter itself holds back the request until a first
            // page has loaded, and again once the last page has loaded.
            fragment.presenter.loadMoreNews(false, fragment.studentID);
        }
    }
}
