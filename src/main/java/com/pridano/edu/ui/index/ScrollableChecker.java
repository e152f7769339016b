/*
 * Filter for the fragment's pull-to-refresh. The list counts as scrollable up while the recycler
 * view can still move toward its top. Refresh is allowed only when there is a current student and
 * the base filter agrees.
 */
package com.pridano.edu.ui.index;

import android.view.View;
import android.view.ViewGroup;

import app.widget.refresh.RefreshLayout.RefreshFilter;

class ScrollableChecker extends RefreshFilter {
    final IndexFragment indexFragment;

    ScrollableChecker(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public boolean canScrollUp(ViewGroup viewGroup, View view) {
        return indexFragment.recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean canRefresh(View childView) {
        return indexFragment.currentStudent != null && super.canRefresh(childView);
    }
}
