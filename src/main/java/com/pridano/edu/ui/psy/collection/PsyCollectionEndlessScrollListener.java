/*
 * Endless-scroll hook for the collection list. The base class gets the item-count threshold, and
 * each onLoadMore call asks the fragment's presenter for more news. The fragment's refresh layout,
 * presenter and studentID are read fresh on every call.
 */
package com.pridano.edu.ui.psy.collection;

import android.support.v7.widget.RecyclerView;

import app.paging.EndlessScrollListener;

class PsyCollectionEndlessScrollListener extends EndlessScrollListener {
  final PsyCollectionInfoFragment fragment;

  PsyCollectionEndlessScrollListener(PsyCollectionInfoFragment fragment,
                                     int itemCountThreshold) {
    super(itemCountThreshold);
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(RecyclerView recyclerView, int dx, int dy) {
    super.onLoadMore(recyclerView, dx, dy);
    // More news is requested only when no pull refresh is running, so a scroll-triggered load does
    // not overlap it. refreshNews then fetches the next page only if one is known to exist.
    if (fragment.multipleRefreshLayout != null
        && !fragment.multipleRefreshLayout.isRefreshing()) {
      if (fragment.presenter != null) {
        fragment.presenter.refreshNews(false, fragment.studentID);
      }
    }
  }
}
