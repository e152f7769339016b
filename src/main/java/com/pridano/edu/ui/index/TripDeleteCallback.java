/*
 * Handles the reply to the loadFunction request that IndexPresenter.loadFunctions sends, and keeps
 * the tripId it was given so the success branch can report it.
 */
package com.pridano.edu.ui.index;

import android.network.resty.domain.Entity;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class TripDeleteCallback extends AuthCallback<Entity> {

    final IndexPresenter presenter;
    final String tripId;

    TripDeleteCallback(IndexPresenter presenter, String tripId) {
        this.presenter = presenter;
        this.tripId = tripId;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showFunctionError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date start, Date end, Entity entity) {
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                // On success the view gets the stored tripId, not any text from the reply; errors
                // and non-OK replies reach showFunctionError with a derived message.
                presenter.view.showScheduleError(tripId);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showFunctionError(presenter.getEntityMessage(entity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date start, Date end) {
        // Unauthorized replies show the empty view.
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
