/*
 * Handles the refer-detail response from ReviewPresenter.getReferDetail, which shows loading
 * before it sends the request. Every path hides loading. An OK entity goes to showReferDetail.
 * Errors and null or non-OK entities go to showWarning, which in ReviewFragment shows a toast and
 * switches the screen to its error state.
 */
package com.pridano.edu.ui.counseling.review;

import android.edu.business.domain.counseling.ReferDetail;
import android.network.resty.domain.ResultEntity;

import app.logging.Logger;
import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class ReferDetailCallback extends AuthCallback<ResultEntity<ReferDetail>> {

    final ReviewPresenter presenter;

    ReferDetailCallback(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        Logger.logError(e);

        presenter.hideLoading();
        if (presenter.view != null) {
            // The warning path replaces the content with the error view, because this response is
            // what fills the main screen.
            presenter.view.showWarning(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onUnauthorized(Date expiried, Date current) {
        presenter.hideLoading();
        super.onUnauthorized(expiried, current);
    }

    @Override
    public void onSuccess(Date expiried, Date current, ResultEntity<ReferDetail> entity) {
        presenter.hideLoading();

        if (null != entity && entity.isOK()) {

            if (presenter.view != null) {
                presenter.view.showReferDetail(entity.result);
            }

        } else {

            if (presenter.view != null) {
                presenter.view.showWarning(presenter.getEntityMessage(entity));
            }

        }
    }

}
