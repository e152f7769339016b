/*
 * Forwards refresh events from the fragment's refresh layout to MoreFragment.loadFunctions.
 */
package com.pridano.edu.ui.more;

import app.widget.refresh.RefreshLayout;

/**
 * A pull or a retry on the error view reloads the functions from the server.
 */
class MoreRefreshListener implements RefreshLayout.OnRefreshListener {
    final MoreFragment moreFragment;

    MoreRefreshListener(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public void onRefresh() {
        // true forces the load, unlike the first load in onActivityCreated.
        moreFragment.loadFunctions(true);
    }
}
