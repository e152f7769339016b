/*
 * Scroll listener that asks the presenter for the next page once ScrollLoadListener reports that
 * the threshold was reached.
 */
package com.pridano.edu.ui.check;

import android.support.v7.widget.RecyclerView;

import com.pridano.edu.ui.message.ScrollLoadListener;

class LoadMoreScrollListener extends ScrollLoadListener {

    final CheckRelationFragment fragment;

    LoadMoreScrollListener(CheckRelationFragment fragment, int threshold) {
        super(threshold);
        this.fragment = fragment;
    }

    @Override
    public void onReachedThreshold(RecyclerView recyclerView, int dx, int dy) {
        super.onReachedThreshold(recyclerView, dx, dy);
        // Skipped during a pull-to-refresh, and also before the layout is bound or the presenter
        // exists.
        if (null != fragment.multipleRefreshLayout && !fragment.multipleRefreshLayout.isRefreshing()) {
            if ((null != fragment.presenter)) {
                fragment.presenter.loadNextPage(false);
            }
        }
    }

}
