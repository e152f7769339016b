/*
 * Handles the refer-progress response from ReviewPresenter.notifyProgressResult. An OK entity goes
 * to showReferProgress, which adds the step rows. Errors and null or non-OK entities go to
 * showMessage; ReviewFragment's showMessage is empty, so a progress failure leaves the detail
 * content as it is.
 */
package com.pridano.edu.ui.counseling.review;

import android.edu.business.domain.counseling.ReferProgress;
import android.network.resty.domain.ResultEntity;

import app.logging.Logger;
import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class ReferProgressCallback extends AuthCallback<ResultEntity<ReferProgress>> {

    final ReviewPresenter presenter;

    ReferProgressCallback(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * No loading is hidden here because notifyProgressResult never shows it.
     */
    @Override
    public void onError(Throwable e) {
        Logger.logError(e);

        if (presenter.view != null) {
            presenter.view.showMessage(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onUnauthorized(Date expiried, Date current) {
        // Both requests share one presenter, so hiding loading here also clears any loading that
        // getReferDetail started.
        presenter.hideLoading();
        super.onUnauthorized(expiried, current);
    }

    @Override
    public void onSuccess(Date expiried, Date current, ResultEntity<ReferProgress> entity) {
        // A null entity falls through to the else branch and reaches getEntityMessage as null.
        if (null != entity && entity.isOK()) {

            if (presenter.view != null) {
                presenter.view.showReferProgress(entity.result);
            }

        } else {

            if (presenter.view != null) {
                presenter.view.showMessage(presenter.getEntityMessage(entity));
            }

        }
    }

}
