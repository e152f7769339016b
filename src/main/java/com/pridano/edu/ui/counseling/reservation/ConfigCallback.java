/*
 * Handles the response that loads reservation settings. Each outcome hides the loading indicator.
 * An OK entity's result goes to the view's showReferSettings. A thrown error or a null or non-OK
 * entity is shown as a toast, not through the showError path that ApplyCallback uses.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.edu.business.domain.counseling.ReferCofing;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.AuthCallback;
import com.pridano.edu.mvp.counseling.ReferApplyView;

import java.util.Date;

class ConfigCallback extends AuthCallback<ResultEntity<ReferCofing>> {

    final ReservationPresenter presenter;

    ConfigCallback(ReservationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.hideLoading();
        // The view can be null by the time the response arrives, so the toast is guarded.
        if (presenter.view != null) {
            ((ReferApplyView) presenter.view).showToast(presenter.getErrorMessage(throwable));
        }
    }

    @Override
    public void onUnauthorized(Date startSyncTime, Date syncTime) {
        // Loading is hidden before AuthCallback's own unauthorized handling runs.
        presenter.hideLoading();
        super.onUnauthorized(startSyncTime, syncTime);
    }

    @Override
    public void onSuccess(Date startSyncTime, Date syncTime, ResultEntity<ReferCofing> entity) {
        presenter.hideLoading();
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                ((ReferApplyView) presenter.view).showReferSettings(entity.result);
            }
        } else {
            if (presenter.view != null) {
                ((ReferApplyView) presenter.view).showToast(presenter.getEntityMessage(entity));
            }
        }
    }
}
