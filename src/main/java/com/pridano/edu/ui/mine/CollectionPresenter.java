/*
 * Loads the user's collections for a favorite view. loadFavorites shows loading and starts the
 * request tagged with requestId, and onDestroy clears the requests under that same id.
 */
package com.pridano.edu.ui.mine;

import app.client.api.ApiClient;

import android.content.Context;

import com.pridano.edu.presenter.FavoritePresenter;
import com.pridano.edu.presenter.FavoriteView;

public class CollectionPresenter extends FavoritePresenter {
    public CollectionPresenter(Context context, FavoriteView view) {
        super(context, view);
    }

    @Override
    public void loadFavorites(boolean useLocalCache) {
        // After destroy, the method returns before showLoading, so no indicator appears and no
        // request starts.
        if (isDestroyed()) {
            return;
        }

        showLoading();
        ApiClient.with(context)
                .getCollections(requestId, useLocalCache, new CollectionCallback(this));
    }

    @Override
    protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }
}
