/*
 * Drives endless scrolling for the review list. When the base listener reports that the end is
 * near, it asks the fragment for the page after the last one received.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.support.v7.widget.RecyclerView;

import android.ui.multiple.MultipleRefreshLayout;
import app.paging.EndlessScrollListener;

class FragmentScrollListener extends EndlessScrollListener {

    final ReservationReviewFragment fragment;

    FragmentScrollListener(ReservationReviewFragment fragment, int minVisibleThreshold) {
        super(minVisibleThreshold);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, int dx, int dy) {
        super.onLoadMore(recyclerView, dx, dy);

        MultipleRefreshLayout refreshLayout = this.fragment.multipleRefreshLayout;

        // 只要加载中就拒绝再次加载
        if (refreshLayout != null && !refreshLayout.isLoading()) {
            // Only a page already received and not marked as the end gives a next start. Before
            // the first page arrives, or once the end is reached, scrolling loads nothing.
            if (this.fragment.lastPage != null && !this.fragment.lastPage.isEnd()) {
                this.fragment.loadPage(this.fragment.lastPage.nextStart());
            }
        }
    }

}
