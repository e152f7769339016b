/*
 * Pull-to-refresh listener that reloads the event detail through the fragment each time the layout
 * reports a refresh.
 */
package com.pridano.edu.ui.psy.event.detail;

import app.widget.refresh.RefreshLayout;

class EventDetailRetryListener implements RefreshLayout.OnRefreshListener {
    final PsyEventDetailFragment fragment;

    EventDetailRetryListener(PsyEventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadDetail();
    }
}
