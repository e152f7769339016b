/*
 * Handles the reply to the apply request sent by PsyEventDetailPresenter. Every path first hides
 * the loading indicator, then reports success or failure to the presenter's view, but only when a
 * view is attached.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.network.resty.domain.Entity;

import app.net.client.ApiClient;

import java.util.Date;

class EventDetailApplyCallback extends ApiClient.AuthCallback<Entity> {
    final PsyEventDetailPresenter presenter;
    /**
     * Int supplied by the presenter when the request is made; it is only handed back to the view
     * together with the success message.
     */
    final int position;

    EventDetailApplyCallback(PsyEventDetailPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onError(Throwable error) {
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showError(presenter.getErrorMessage(error));
        }
    }

    @Override
    public void onUnauthorized(Date requestTime, Date responseTime) {
        presenter.hideLoading();
        // Loading is hidden before delegating, so the indicator stops even though the base class
        // takes over unauthorized handling.
        super.onUnauthorized(requestTime, responseTime);
    }

    @Override
    public void onSuccess(Date requestTime, Date responseTime, Entity response) {
        presenter.hideLoading();
        // A null response counts as a failure, as does one whose isOK is false, and both go to
        // showError in the else branch.
        if (response != null && response.isOK()) {
            if (presenter.view != null) {
                presenter.view.showMessage(position, response.msg);
            }
        } else if (presenter.view != null) {
            presenter.view.showError(presenter.getEntityMessage(response));
        }
    }
}
