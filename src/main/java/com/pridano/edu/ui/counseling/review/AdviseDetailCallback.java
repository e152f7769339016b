/*
 * Receives the advise-detail response that ReviewPresenter.getReferProgress requests and passes
 * the result to the view. An OK entity opens the advise dialog through showAdviseDetail; a thrown
 * error, a null entity or a non-OK entity goes to showError instead. Every path hides loading, and
 * no view call is made while the presenter holds no view.
 */
package com.pridano.edu.ui.counseling.review;

import android.edu.business.domain.psy.AdviseDetail;
import android.network.resty.domain.ResultEntity;

import app.logging.Logger;
import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class AdviseDetailCallback extends AuthCallback<ResultEntity<AdviseDetail>> {

    final ReviewPresenter presenter;

    AdviseDetailCallback(ReviewPresenter presenter) {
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
    public void onUnauthorized(Date expiried, Date current) {
        presenter.hideLoading();
        // Loading is hidden before the superclass handles the expired session, so the indicator
        // does not stay on screen.
        super.onUnauthorized(expiried, current);
    }

    @Override
    public void onSuccess(Date expiried, Date current, ResultEntity<AdviseDetail> entity) {
        // Hidden first on every path, matching the showLoading in getReferProgress.
        presenter.hideLoading();

        // A null entity counts as a failure, and the else branch passes that null to
        // getEntityMessage.
        if (null != entity && entity.isOK()) {

            if (presenter.view != null) {
                presenter.view.showAdviseDetail(entity.result);
            }

        } else {

            if (presenter.view != null) {
                presenter.view.showError(presenter.getEntityMessage(entity));
            }

        }
    }

}
