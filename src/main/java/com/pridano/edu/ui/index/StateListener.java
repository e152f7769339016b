/*
 * On pull-to-refresh it forces a data refresh. While bindCardChanged is set, it opens the binding
 * page instead.
 */
package com.pridano.edu.ui.index;

import app.widget.refresh.RefreshLayout;

class StateListener implements RefreshLayout.OnRefreshListener {
    final IndexFragment indexFragment;

    StateListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onRefresh() {
        if (!indexFragment.bindCardChanged) {
            indexFragment.forceRefresh();
        } else {
            indexFragment.openBindingPage();
        }
    }
}
