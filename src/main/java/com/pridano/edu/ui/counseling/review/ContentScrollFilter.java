/*
 * Tells the pull-to-refresh layout whether the review list can still scroll up, so a pull starts a
 * refresh only at the list's top.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;
import android.view.ViewGroup;

import app.widget.refresh.RefreshLayout.RefreshFilter;

class ContentScrollFilter extends RefreshFilter {

    final ReviewFragment fragment;

    ContentScrollFilter(ReviewFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * 判断RecyclerView是否滚动到顶部
     */
    @Override
    public boolean canScrollUp(ViewGroup parent, View scrolling) {
        // Direction -1 means toward the start, so true means some rows are still hidden above.
        return fragment.recyclerView.canScrollVertically(-1);
    }
}
