package com.pridano.edu.ui.check;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {

    final CheckRelationFragment fragment;

    RefreshListener(CheckRelationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull-to-refresh loads with false, unlike the review push, which passes true.
     */
    @Override
    public void onRefresh() {
        fragment.loadRelatives(false);
    }

}
