/*
 * Forwards a pull-to-refresh gesture to the pager fragment's refresh, which reloads the archive
 * from its first page.
 */
package com.pridano.edu.ui.psy.archive;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {
    final PsyArchivePagerFragment fragment;

    RefreshListener(PsyArchivePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
