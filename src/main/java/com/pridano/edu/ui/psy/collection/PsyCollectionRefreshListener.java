/*
 * Pull-to-refresh listener; each refresh gesture asks the collection fragment to load news with
 * false.
 */
package com.pridano.edu.ui.psy.collection;

import app.widget.refresh.RefreshLayout;

class PsyCollectionRefreshListener implements RefreshLayout.OnRefreshListener {
  final PsyCollectionInfoFragment fragment;
  PsyCollectionRefreshListener(PsyCollectionInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadNews(false);
  }
}
