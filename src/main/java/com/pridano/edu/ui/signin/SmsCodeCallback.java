/*
 * Callback for the SMS code request from SignInPresenterImpl.validateInput; it always ends loading
 * first, then reports to the view only if one exists.
 */
package com.pridano.edu.ui.signin;

import android.edu.sso.domain.Extra;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.EntityCallback;

import java.util.Date;

/**
 * The reply to an SMS code request: its Extra goes to the view with the number it was asked for;
 * a failure is an account error.
 */
class SmsCodeCallback extends EntityCallback<ResultEntity<Extra>> {
    final SignInPresenterImpl presenter;
    final String phone;

    SmsCodeCallback(SignInPresenterImpl presenter, String phone) {
        this.presenter = presenter;
        // The number is stored per callback, so each of several requests reports its own number.
        this.phone = phone;
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showAccountError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date sent, Date received, ResultEntity<Extra> entity) {
        presenter.hideLoading();
        if (presenter.view == null) {
            return;
        }
        if (entity != null && entity.isOK()) {
            presenter.view.showExtra(phone, entity.result);
        } else {
            // A failed or null entity is shown as an account error through getEntityMessage.
            presenter.view.showAccountError(presenter.getEntityMessage(entity));
        }
    }
}
