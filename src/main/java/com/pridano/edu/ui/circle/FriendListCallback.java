/*
 * Receives the friend list requested by CirclePresenter.loadFriends. Every outcome first calls
 * hideLoading() to balance the showLoading() made before the request. It then acts only if the
 * view is still set: an OK entity passes its result list to showFriends, and a null or failed
 * entity or a thrown error goes to showRemoveError. An unauthorized reply shows the empty state.
 */
package com.pridano.edu.ui.circle;

import android.edu.business.domain.Friend;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient.AuthCallback;

import com.pridano.edu.presenter.FriendView;

import java.util.Date;
import java.util.List;

class FriendListCallback extends AuthCallback<ListEntity<Friend>> {

    final CirclePresenter presenter;

    FriendListCallback(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        presenter.hideLoading();

        if (presenter.view != null) {
            ((FriendView) presenter.view).showRemoveError(presenter.getErrorMessage(t));
        }
    }

    @Override
    public void onSuccess(Date startTime, Date expireAt, ListEntity<Friend> entity) {
        presenter.hideLoading();

        if (presenter.view == null) {
            return;
        }

        if (entity != null && entity.isOK()) {
            List<Friend> items = entity.result;
            ((FriendView) presenter.view).showFriends(items);

        } else {
            ((FriendView) presenter.view).showRemoveError(presenter.getEntityMessage(entity));
        }
    }

    @Override
    public void onUnauthorized(Date startTime, Date expireAt) {
        presenter.hideLoading();

        if (presenter.view != null) {
            ((FriendView) presenter.view).showEmpty();
        }
    }

}
