/*
 * Handles the reply to the details request sent by LeaveDetailsPresenter.notifyLeaveDetailResult.
 * Every outcome first hides the general loading indicator. It then acts only if the view is still
 * set: an OK reply hands the parsed LeaveDetails to showLeaveDetail, an error or rejected reply
 * shows an error text, and an unauthorized reply shows the empty state.
 */
package com.pridano.edu.ui.leave.details;

import android.edu.business.domain.leave.LeaveDetails;
import android.network.resty.domain.ResultEntity;

import java.util.Date;

import app.net.client.ApiClient;

class DetailsRequestCallback extends ApiClient.AuthCallback<ResultEntity<LeaveDetails>> {
    final LeaveDetailsPresenter presenter;

    DetailsRequestCallback(LeaveDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.hideLoading();

        if (presenter.view != null) {
            presenter.view.showError(presenter.getErrorMessage(throwable));
        }
    }

    @Override
    public void onSuccess(Date date1, Date date2, ResultEntity<LeaveDetails> entity) {
        presenter.hideLoading();

        if (entity != null && entity.isOK()) {
            // 解析结果
            if (presenter.view != null) {
                presenter.view.showLeaveDetail(entity.result);
            }
        } else {
            // Covers both a null entity and a non-OK one; either is handed to getEntityMessage to
            // build the error text.
            if (presenter.view != null) {
                presenter.view.showError(presenter.getEntityMessage(entity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date date1, Date date2) {
        presenter.hideLoading();

        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
