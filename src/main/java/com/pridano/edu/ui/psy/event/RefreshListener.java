/*
 * Reloads the event list through the fragment, with false passed to reload, whenever a
 * pull-to-refresh starts.
 */
package com.pridano.edu.ui.psy.event;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {
    final PsyEventFragment fragment;

    RefreshListener(PsyEventFragment fragment) { this.fragment = fragment; }

    @Override public void onRefresh() { this.fragment.reload(false); }
}
