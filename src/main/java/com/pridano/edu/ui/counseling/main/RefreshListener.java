/*
 * Reloads the counseling data on a pull-to-refresh by calling the fragment's loadCounseling, which
 * does nothing before the presenter exists.
 */
package com.pridano.edu.ui.counseling.main;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {
    final CounselingFragment fragment;

    RefreshListener(CounselingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadCounseling();
    }
}
