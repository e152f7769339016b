package com.pridano.edu;

import android.content.Context;

import app.client.api.ApiClient;
import com.pridano.edu.presenter.DiscoverPresenter;
import com.pridano.edu.presenter.DiscoverView;

public class DiscoverRefreshPresenter extends DiscoverPresenter {
    public DiscoverRefreshPresenter(Context context, DiscoverView view) {
        super(context, view);
    }

    @Override public void setRefreshing(boolean refreshing) {
        // Calls are ignored once the presenter is destroyed.
        if (isDestroyed()) return;

        // Requests are keyed by requestId, the same id onDestroy clears, so a pending request is
        // dropped on destroy.
        ApiClient.with(context).getDiscover(requestId, refreshing, new DiscoverCallback(this));
    }

    @Override protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }
}
