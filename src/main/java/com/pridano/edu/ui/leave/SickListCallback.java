/*
 * Handles the reply to the sickness-option list request. Each outcome hides loading first. The
 * view then shows the list, an error message, or the empty state when unauthorized. Failures are
 * also logged before the error is shown.
 */
package com.pridano.edu.ui.leave;

import android.edu.business.domain.leave.LeaveSick;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient.AuthCallback;
import app.logging.Logger;

import java.util.Date;

class SickListCallback extends AuthCallback<ListEntity<LeaveSick>> {
    final LeavePresenter presenter;

    SickListCallback(LeavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        Logger.logError(e);
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date startDate, Date endDate, ListEntity<LeaveSick> data) {
        presenter.hideLoading();
        // A null entity, or one not marked OK, is reported through showError using the entity's
        // message instead of an exception.
        if (data != null && data.isOK()) {
            if (presenter.view != null) {
                presenter.view.showLeaves(data.result);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showError(presenter.getEntityMessage(data));
            }
        }
    }

    @Override
    public void onUnauthorized(Date startDate, Date endDate) {
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
