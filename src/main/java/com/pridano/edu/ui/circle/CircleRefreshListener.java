/*
 * Pull-to-refresh handler: each refresh gesture reloads the friend list for the fragment's
 * studentID, read at refresh time.
 */
package com.pridano.edu.ui.circle;

import app.widget.refresh.RefreshLayout;

class CircleRefreshListener implements RefreshLayout.OnRefreshListener {

    final CircleFragment fragment;

    CircleRefreshListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadFriends(fragment.studentID);
    }
}
