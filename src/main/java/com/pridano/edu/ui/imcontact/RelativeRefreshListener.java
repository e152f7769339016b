/*
 * Routes each pull-to-refresh on the relatives list to loadContacts, which does nothing until the
 * presenter exists.
 */
package com.pridano.edu.ui.imcontact;

import app.widget.refresh.RefreshLayout;

class RelativeRefreshListener implements RefreshLayout.OnRefreshListener {
    final IMRelativeContactFragment fragment;
    RelativeRefreshListener(IMRelativeContactFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh() {
        fragment.loadContacts();
    }
}
