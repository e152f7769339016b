/*
 * Calls the profile fragment's loadProfile each time the refresh layout reports a pull to refresh.
 */
package com.pridano.edu.ui.mine;

import app.widget.refresh.RefreshLayout;

class FragmentRefreshListener implements RefreshLayout.OnRefreshListener {
    final MineFragment fragment;

    FragmentRefreshListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadProfile();
    }
}
