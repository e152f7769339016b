/*
 * Handles ContactListPresenter's teacher or guardian list request. One instance, built by the
 * presenter, serves every request. Success shows the contacts, while a null or failed entity, or
 * an exception, goes to showErrorMessage. Each view call is skipped while the view is null.
 */
package app.contact.presenter;

import app.net.client.ApiClient;

import android.im.repository.domain.BaseContact;
import android.network.resty.domain.ListEntity;
import android.util.Log;

import java.util.Date;

/**
 * Handles the contact list request. Every outcome, including unauthorized, calls hideLoading,
 * pairing with the showLoading that runs before the request.
 */
class ContactListCallback extends ApiClient.AuthCallback<ListEntity<BaseContact>> {
    final ContactListPresenter presenter;

    ContactListCallback(ContactListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Date from, Date to, ListEntity<BaseContact> entity) {
        presenter.hideLoading();
        // A null entity counts as a failure and is still passed to getEntityErrorMessage.
        if (entity == null || !entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.showErrorMessage(presenter.getEntityErrorMessage(entity));
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showContacts(entity.result);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Exceptions are logged under the http tag before loading ends.
        Log.e("http", "onFailure: " + throwable);
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showErrorMessage(presenter.getThrowableMessage(throwable));
        }
    }

    @Override
    public void onUnauthorized(Date from, Date to) {
        // An unauthorized reply shows nothing to the view and does not call notifyDateChanged.
        presenter.hideLoading();
    }
}
