/*
 * Handles the response to submitting a reservation request. Every outcome first hides the loading
 * indicator. An OK entity's result goes to the view's showReferApply, while a thrown error or a
 * null or non-OK entity becomes a message for showError.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.edu.business.domain.counseling.ReferApply;
import android.network.resty.domain.ResultEntity;

import app.logging.Logger;
import app.net.client.ApiClient.AuthCallback;
import com.pridano.edu.mvp.counseling.ReferApplyView;

import java.util.Date;

class ApplyCallback extends AuthCallback<ResultEntity<ReferApply>> {

    final ReservationPresenter presenter;

    ApplyCallback(ReservationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logError(throwable);
        presenter.hideLoading();
        // The view may be null when the response arrives, so each UI call is guarded.
        if (presenter.view != null) {
            ((ReferApplyView) presenter.view).showError(presenter.getErrorMessage(throwable));
        }
    }

    @Override
    public void onUnauthorized(Date startSyncTime, Date syncTime) {
        // Loading is hidden before delegating to AuthCallback's own unauthorized handling.
        presenter.hideLoading();
        super.onUnauthorized(startSyncTime, syncTime);
    }

    @Override
    public void onSuccess(Date startSyncTime, Date syncTime, ResultEntity<ReferApply> entity) {
        presenter.hideLoading();
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                ((ReferApplyView) presenter.view).showReferApply(entity.result);
            }
        } else {
            if (presenter.view != null) {
                ((ReferApplyView) presenter.view).showError(presenter.getEntityMessage(entity));
            }
        }
    }
}
