/*
 * Handles the reply to a leave submission. Every outcome first hides the progress indicator. It
 * then shows the result on success, a warning on an error or a rejected reply, and the empty state
 * when unauthorized. The view is null-checked before each use.
 */
package com.pridano.edu.ui.leave;

import android.edu.business.domain.leave.LeaveResult;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class LeaveResultCallback extends AuthCallback<ResultEntity<LeaveResult>> {
    final LeavePresenter presenter;

    LeaveResultCallback(LeavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideProgress();
        if (presenter.view != null) {
            presenter.view.showWarning(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date startDate, Date endDate, ResultEntity<LeaveResult> resultEntity) {
        presenter.hideProgress();

        // A null entity, or one not marked OK, falls through to a warning built from the entity's
        // message.
        if (resultEntity != null && resultEntity.isOK()) {
            if (presenter.view != null) {
                presenter.view.showLeaveResult(resultEntity.result, resultEntity.msg);
            }
            return;
        }
        if (presenter.view != null) {
            presenter.view.showWarning(presenter.getEntityMessage(resultEntity));
        }
    }

    @Override
    public void onUnauthorized(Date startDate, Date endDate) {
        presenter.hideProgress();
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
