package com.pridano.edu.ui.check;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {

    final CheckRelationFragment fragment;

    RefreshListener(CheckRelationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull-to-refresh loads with false, as the review push does.
     */
    @Override
    public void onRefresh() {
        fragment.loadRelatives(false);
    }

}
