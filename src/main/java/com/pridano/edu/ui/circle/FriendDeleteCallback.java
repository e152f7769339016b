/*
 * Receives the result of the status update started by CirclePresenter.addFriend. Every outcome
 * first calls hideContentLoading(), even with no view, which keeps it paired with
 * showContentLoading(). After that, success with an OK entity reports the friendId through
 * showFriendError. A null or failed entity, or a thrown error, shows a message through
 * showAddError. An unauthorized reply shows the empty state.
 */
package com.pridano.edu.ui.circle;

import android.network.resty.domain.Entity;

import app.net.client.ApiClient.AuthCallback;

import com.pridano.edu.presenter.FriendView;

import java.util.Date;

class FriendDeleteCallback extends AuthCallback<Entity> {

    final CirclePresenter presenter;
    final String friendId;

    FriendDeleteCallback(CirclePresenter presenter, String friendId) {
        this.presenter = presenter;
        this.friendId = friendId;
    }

    @Override
    public void onError(Throwable t) {
        presenter.hideContentLoading();

        if (presenter.view != null) {
            ((FriendView) presenter.view).showAddError(presenter.getErrorMessage(t));
        }
    }

    @Override
    public void onSuccess(Date startTime, Date expireAt, Entity entity) {
        presenter.hideContentLoading();

        if (presenter.view == null) {
            return;
        }

        if (entity != null && entity.isOK()) {
            ((FriendView) presenter.view).showFriendError(friendId);

        } else {
            ((FriendView) presenter.view).showAddError(presenter.getEntityMessage(entity));
        }
    }

    @Override
    public void onUnauthorized(Date startTime, Date expireAt) {
        presenter.hideContentLoading();

        if (presenter.view != null) {
            ((FriendView) presenter.view).showEmpty();
        }
    }


}
