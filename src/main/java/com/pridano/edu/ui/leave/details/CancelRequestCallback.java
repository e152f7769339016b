/*
 * Handles the reply to the undoLeave request that LeaveDetailsPresenter.loadLeaveDetail sends.
 * Every outcome first hides the detail progress indicator, so it never stays on. It then reports
 * to the view, if one is still set: a message on success, a warning on error or a rejected reply,
 * and the empty state when unauthorized.
 */
package com.pridano.edu.ui.leave.details;

import android.network.resty.domain.Entity;

import java.util.Date;

import app.net.client.ApiClient;

class CancelRequestCallback extends ApiClient.AuthCallback<Entity> {
    final LeaveDetailsPresenter presenter;

    CancelRequestCallback(LeaveDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.hideProgress();

        if (presenter.view != null) {
            presenter.view.showWarning(presenter.getErrorMessage(throwable));
        }
    }

    @Override
    public void onSuccess(Date date1, Date date2, Entity entity) {
        presenter.hideProgress();

        if (null != entity && entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.showMessage(entity.msg);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showWarning(presenter.getEntityMessage(entity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date date1, Date date2) {
        presenter.hideProgress();

        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
