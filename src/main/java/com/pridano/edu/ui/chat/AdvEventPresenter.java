/*
 * Presenter for advertisement events that hands loading to OfflineCacheManager, passing its
 * requestId and an ActivityListCallback that pushes the result back to this presenter's view.
 * onDestroy does nothing here.
 */
package com.pridano.edu.ui.chat;

import android.content.Context;

import app.client.api.OfflineCacheManager;
import com.pridano.edu.presenter.AdvPresenter;
import com.pridano.edu.presenter.AdvView;

public class AdvEventPresenter extends AdvPresenter {

    public AdvEventPresenter(Context context, AdvView view) {
        super(context, view);
    }

    @Override
    public void loadAdvertisements() {
        OfflineCacheManager.with(context).loadAdvEvents(requestId, new ActivityListCallback(this));
    }

    @Override
    protected void onDestroy() {

    }
}
