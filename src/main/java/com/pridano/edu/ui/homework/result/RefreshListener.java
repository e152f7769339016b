/*
 * Load-more listener that reloads results through the fragment, unless a pull-to-refresh is
 * already running.
 */
package com.pridano.edu.ui.homework.result;

import com.pridano.edu.ui.message.ScrollLoadListener;

class RefreshListener implements ScrollLoadListener.LoadMoreListener {
  final FilterResultFragment fragment;

  RefreshListener(FilterResultFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    if (null != fragment.multipleRefreshLayout) {
      // Skipping during a refresh keeps two loads from running at once.
      if (!fragment.multipleRefreshLayout.isRefreshing()) {
        fragment.loadResults();
      }
    }
  }
}
