/*
 * Reacts to a pull-to-refresh gesture by calling the fragment's loadData with false.
 */
package com.pridano.edu.ui.psy.info;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {
    final PsyInfoFragment fragment;

    RefreshListener(PsyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(false);
    }
}
