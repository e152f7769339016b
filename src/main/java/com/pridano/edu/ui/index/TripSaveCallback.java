/*
 * Handles the bindSchoolCard reply that IndexPresenter.loadAttendance requests; tripName holds the
 * studentId the presenter passed in, and failures reach showLoadError.
 */
package com.pridano.edu.ui.index;

import android.network.resty.domain.Entity;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class TripSaveCallback extends AuthCallback<Entity> {

    final IndexPresenter presenter;
    final String tripName;

    TripSaveCallback(IndexPresenter presenter, String tripName) {
        this.presenter = presenter;
        this.tripName = tripName;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showLoadError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date start, Date end, Entity entity) {
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                // Success shows a dialog built from the stored tripName and the server's
                // entity.msg; a null or non-OK entity skips this and goes to showLoadError through
                // getEntityMessage.
                presenter.view.showDialog(tripName, entity.msg);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showLoadError(presenter.getEntityMessage(entity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date start, Date end) {
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
