/*
 * Reports to the refresh layout whether the profile fragment's list can still scroll toward its
 * top.
 */
package com.pridano.edu.ui.mine;

import android.view.View;
import android.view.ViewGroup;

import app.widget.refresh.RefreshLayout.RefreshFilter;

class CanScrollChecker extends RefreshFilter {
    final MineFragment fragment;

    CanScrollChecker(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollUp(ViewGroup multipleRefreshLayout, View headerView) {
        // A direction of -1 asks about upward scrolling, so false means the list is showing its
        // first row.
        return fragment.recyclerView.canScrollVertically(-1);
    }
}
