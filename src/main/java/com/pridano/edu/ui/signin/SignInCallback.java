/*
 * Callback for SignInPresenterImpl.signIn that ends the loading state first and then, if the view
 * still exists, reports the user or the error.
 */
package com.pridano.edu.ui.signin;

import android.edu.sso.domain.User;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.EntityCallback;

import java.util.Date;

/**
 * The reply to a sign-in: the user goes to the view; a failure is a password (code) error.
 */
class SignInCallback extends EntityCallback<ResultEntity<User>> {
    final SignInPresenterImpl presenter;

    SignInCallback(SignInPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showPasswordError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date sent, Date received, ResultEntity<User> entity) {
        presenter.hideLoading();
        // hideLoading runs before this check, so loading ends even when the view is gone.
        if (presenter.view == null) {
            return;
        }
        if (entity != null && entity.isOK()) {
            // Success is reported before the user is handed over, so the view gets both calls in
            // that order.
            presenter.view.showSignInSuccess();
            presenter.view.showUser(entity.result);
        } else {
            presenter.view.showPasswordError(presenter.getEntityMessage(entity));
        }
    }
}
