/*
 * validateInput hands its reply to SmsCodeCallback and signIn hands its reply to SignInCallback;
 * both show loading before the call, and the callbacks end it.
 */
package com.pridano.edu.ui.signin;

import android.content.Context;

import app.network.api.UserService;
import com.pridano.edu.presenter.SignInPresenter;
import com.pridano.edu.presenter.SignInView;

/**
 * Asks the server for an SMS code for a phone number, then signs in with the number and the code.
 * Both requests carry requestId so onDestroy can clear them together.
 */
class SignInPresenterImpl extends SignInPresenter {

    SignInPresenterImpl(Context context, SignInView view) {
        super(context, view);
    }

    @Override
    public void validateInput(CharSequence account) {
        // Once destroyed, the method returns before showLoading, so loading is never left on
        // without a request to end it.
        if (isDestroyed()) {
            return;
        }
        // The number is copied, so the reply is matched against the number as it was asked for.
        final String phone = account.toString();
        showLoading();
        UserService.with(context).getMessage(requestId, phone, false, new SmsCodeCallback(this, phone));
    }

    @Override
    public void signIn(CharSequence account, CharSequence password) {
        if (isDestroyed()) {
            return;
        }
        showLoading();
        // Both CharSequences are converted to String for the request, and the callback receives
        // none of the input.
        UserService.with(context).signIn(requestId, account.toString(), password.toString(), new SignInCallback(this));
    }

    @Override
    protected void onDestroy() {
        UserService.with(context).clear(requestId);
    }
}
