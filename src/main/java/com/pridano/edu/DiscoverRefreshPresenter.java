package com.pridano.edu;

import android.content.Context;

import app.edu.business.api.DiscoverApi;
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
        DiscoverApi.with(context).getDiscover(requestId, refreshing, new DiscoverCallback(this));
    }

    @Override protected void onDestroy() {
        DiscoverApi.with(context).clear(requestId);
    }
}
