/*
 * Asks for the next archive page when the endless-scroll base class signals that the list end is
 * near, but not while a pull refresh is running.
 */
package com.pridano.edu.ui.psy.archive;

import android.support.v7.widget.RecyclerView;

import app.paging.EndlessScrollListener;

class ScrollListener extends EndlessScrollListener {
    final PsyArchivePagerFragment fragment;

    ScrollListener(PsyArchivePagerFragment fragment, int amount) {
        super(amount);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RecyclerView view, int page, int total) {
        super.onLoadMore(view, page, total);
        // A pull refresh restarts from the first page, so no extra page is requested during one.
        // refreshArchives itself also stops requesting after the last page.
        if (fragment.multipleRefreshLayout != null && !fragment.multipleRefreshLayout.isRefreshing()) {
            if (null != fragment.presenter)
                fragment.presenter.refreshArchives(false);
        }
    }
}
