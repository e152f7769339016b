/*
 * Forwards each pull-to-refresh gesture on the contact screen to the fragment's loadData.
 */
package com.pridano.edu.ui.imcontact;

import app.widget.refresh.RefreshLayout;

class ContactRefreshListener implements RefreshLayout.OnRefreshListener {
    final IMContactFragment fragment;
    ContactRefreshListener(IMContactFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
