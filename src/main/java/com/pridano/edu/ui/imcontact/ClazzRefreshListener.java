/*
 * Forwards each pull-to-refresh gesture on the class contact screen to the fragment's loadData.
 */
package com.pridano.edu.ui.imcontact;

import app.widget.refresh.RefreshLayout;

class ClazzRefreshListener implements RefreshLayout.OnRefreshListener {
    final IMClazzContactFragment fragment;
    ClazzRefreshListener(IMClazzContactFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
