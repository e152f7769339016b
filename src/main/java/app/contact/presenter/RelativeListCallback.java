/*
 * Handles RelativeListPresenter.loadRelatives. A successful entity's relatives go to
 * showRelatives, while a null or failed entity, or an exception, sends its message to showError.
 * Each view call is skipped while the view is null.
 */
package app.contact.presenter;

import app.net.client.ApiClient;

import android.im.repository.domain.Relative;
import android.network.resty.domain.ListEntity;

import java.util.Date;

/**
 * Handles the relatives request. Every outcome calls hideLoading, pairing with the showLoading
 * that runs before the request.
 */
class RelativeListCallback extends ApiClient.AuthCallback<ListEntity<Relative>> {
    final RelativeListPresenter presenter;

    RelativeListCallback(RelativeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Date from, Date to, ListEntity<Relative> entity) {
        presenter.hideLoading();
        // A null entity counts as a failure and is passed to getEntityErrorMessage as it is.
        if (entity == null || !entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.showError(presenter.getEntityErrorMessage(entity));
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showRelatives(entity.result);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showError(presenter.getThrowableMessage(throwable));
        }
    }

    @Override
    public void onUnauthorized(java.util.Date from, java.util.Date to) {
        // An unauthorized reply only ends loading; no error reaches the view and notifyDateChanged
        // is not called.
        presenter.hideLoading();
    }
}
