/*
 * Asks the presenter for the next page when endless scrolling reaches its load point. The
 * threshold is handed to the base listener.
 */
package com.pridano.edu.ui.psy.event;

import android.support.v7.widget.RecyclerView;

import app.paging.EndlessScrollListener;

class ScrollLoadListener extends EndlessScrollListener {
    final PsyEventFragment fragment;

    ScrollLoadListener(PsyEventFragment fragment, int threshold) {
        super(threshold);

        this.fragment = fragment;
    }

    @Override public void onLoadMore(RecyclerView view, int currentPage, int totalItems) {
        super.onLoadMore(view, currentPage, totalItems);

        // 刷新进行中时不请求下一页.
        if(this.fragment.multipleRefreshLayout != null && !this.fragment.multipleRefreshLayout.isRefreshing() && this.fragment.presenter != null) {
            this.fragment.presenter.refreshEvents(false);
        }
    }
}
