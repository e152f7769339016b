package com.pridano.edu.ui.message;

import app.widget.refresh.RefreshLayout;

class MessagePagerRefreshListener implements RefreshLayout.OnRefreshListener {
    final MessagePagerFragment fragment;

    MessagePagerRefreshListener(MessagePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads with true. Retry and fire use false.
        fragment.loadPage(true);
    }
}
