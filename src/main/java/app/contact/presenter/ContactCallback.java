/*
 * Handles ContactPresenter's teacher or student request. Success shows the contact, while a null
 * or failed entity, or an exception, goes to showContactError. Each view call is skipped while the
 * view is null.
 */
package app.contact.presenter;

import app.net.client.ApiClient;

import android.im.repository.domain.Contact;
import android.network.resty.domain.ResultEntity;

import java.util.Date;

/**
 * Handles a single contact request. Every outcome calls hideLoading, pairing with the showLoading
 * that runs before the request.
 */
class ContactCallback extends ApiClient.AuthCallback<ResultEntity<Contact>> {
    final ContactPresenter presenter;

    ContactCallback(ContactPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Date from, Date to, ResultEntity<Contact> entity) {
        presenter.hideLoading();
        // A null entity counts as a failure and is still passed to getEntityErrorMessage.
        if (entity == null || !entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.showContactError(presenter.getEntityErrorMessage(entity));
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showContact(entity.result);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showContactError(presenter.getThrowableMessage(throwable));
        }
    }

    @Override
    public void onUnauthorized(Date from, Date to) {
        // An unauthorized reply only ends loading; no error reaches the view and notifyDateChanged
        // is not called.
        presenter.hideLoading();
    }
}
