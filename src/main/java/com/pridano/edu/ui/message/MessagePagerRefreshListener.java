package com.pridano.edu.ui.message;

import app.widget.refresh.RefreshLayout;

class MessagePagerRefreshListener implements RefreshLayout.OnRefreshListener {
    final MessagePagerFragment fragment;

    MessagePagerRefreshListener(MessagePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts the list over, with progress. Retry and fire load the next page.
        fragment.reloadFromStart();
    }
}
