/*
 * Loads more search results as the list nears its end, requesting from lastPage's next start with
 * the stored keyword.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.support.v7.widget.RecyclerView;

import android.ui.multiple.MultipleRefreshLayout;
import app.paging.EndlessScrollListener;

class SearchScrollListener extends EndlessScrollListener {

    final ReservationReviewSearchFragment fragment;

    SearchScrollListener(ReservationReviewSearchFragment fragment, int minVisibleThreshold) {
        super(minVisibleThreshold);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView, int dx, int dy) {
        super.onLoadMore(recyclerView, dx, dy);

        MultipleRefreshLayout refreshLayout = this.fragment.multipleRefreshLayout;

        // 只要加载中就拒绝再次加载
        if (refreshLayout != null && !refreshLayout.isLoading()) {
            // Nothing loads before the first non-empty page or once lastPage reports the end.
            // Empty replies leave lastPage unchanged, so a later scroll asks for the same start
            // again.
            if (this.fragment.lastPage != null && !this.fragment.lastPage.isEnd()) {
                this.fragment.requestReservations(this.fragment.lastPage.nextStart());
            }
        }
    }

}
