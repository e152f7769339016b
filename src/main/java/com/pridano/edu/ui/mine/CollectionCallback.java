/*
 * Routes the reply of a collection request to the presenter's favorite view. Every outcome first
 * hides loading. A success with an OK entity shows the list, while any other reply or an error
 * shows a message. An unauthorized reply shows the empty state. Each view call is skipped once the
 * presenter's view is null.
 */
package com.pridano.edu.ui.mine;

import android.edu.business.domain.Collection;
import android.network.resty.domain.ListEntity;

import java.util.Date;

import app.net.client.ApiClient.AuthCallback;

import com.pridano.edu.presenter.FavoriteView;

class CollectionCallback extends AuthCallback<ListEntity<Collection>> {
    final CollectionPresenter presenter;

    CollectionCallback(CollectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        presenter.hideLoading();
        if (presenter.view != null) {
            ((FavoriteView) presenter.view).showFavoriteError(presenter.getErrorMessage(t));
        }
    }

    @Override
    public void onSuccess(Date sent, Date received, ListEntity<Collection> list) {
        presenter.hideLoading();
        // A null list and a non-OK entity both fall to the error branch, and there
        // getEntityMessage receives the list even when it is null.
        if ((list != null) && list.isOK()) {
            if (presenter.view != null) {
                ((FavoriteView) presenter.view).showFavorites(list.result);
            }
        } else {
            if (presenter.view != null) {
                ((FavoriteView) presenter.view).showFavoriteError(presenter.getEntityMessage(list));
            }
        }
    }

    @Override
    public void onUnauthorized(Date sent, Date received) {
        presenter.hideLoading();
        if (presenter.view != null) {
            ((FavoriteView) presenter.view).showEmpty();
        }
    }
}
