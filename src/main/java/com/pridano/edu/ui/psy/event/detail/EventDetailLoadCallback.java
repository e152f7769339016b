/*
 * Handles the reply to the presenter's detail request. After hiding the loading indicator, it
 * passes a successful response's result to showEventDetail, while thrown errors and failed
 * responses go to showWarning.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.edu.business.domain.psy.EventDetail;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient;

import java.util.Date;

class EventDetailLoadCallback extends ApiClient.AuthCallback<ResultEntity<EventDetail>> {
    final PsyEventDetailPresenter presenter;

    EventDetailLoadCallback(PsyEventDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        presenter.hideLoading();
        if (presenter.view != null) {
            // Failures of this request are shown with showWarning, whereas the apply callback uses
            // showError.
            presenter.view.showWarning(presenter.getErrorMessage(error));
        }
    }

    @Override
    public void onUnauthorized(Date requestTime, Date responseTime) {
        presenter.hideLoading();
        // Loading is hidden before delegating, so the indicator stops while the base class handles
        // the unauthorized reply.
        super.onUnauthorized(requestTime, responseTime);
    }

    @Override
    public void onSuccess(Date requestTime, Date responseTime, ResultEntity<EventDetail> response) {
        presenter.hideLoading();
        // A null response is treated like a response that is not OK and ends in the showWarning
        // branch.
        if (response != null && response.isOK()) {
            if (presenter.view != null) {
                presenter.view.showEventDetail(response.result);
            }
        } else if (presenter.view != null) {
            presenter.view.showWarning(presenter.getEntityMessage(response));
        }
    }
}
