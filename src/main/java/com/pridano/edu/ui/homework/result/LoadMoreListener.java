/*
 * Refresh listener that answers a pull-to-refresh gesture by asking the fragment to load more
 * results.
 */
package com.pridano.edu.ui.homework.result;

import app.widget.refresh.RefreshLayout;

class LoadMoreListener implements RefreshLayout.OnRefreshListener {
  final FilterResultFragment fragment;

  LoadMoreListener(FilterResultFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadMoreResults();
  }
}
