/*
 * Reloads the collection fragment's data each time the refresh layout reports a pull to refresh.
 */
package com.pridano.edu.ui.mine;

import app.widget.refresh.RefreshLayout;

class CollectionRefreshListener implements RefreshLayout.OnRefreshListener {
    final MineCollectionFragment fragment;

    CollectionRefreshListener(MineCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
