/*
 * TextWatcher that leaves the before-change and on-change hooks empty and acts only in
 * afterTextChanged, once the edit is complete.
 */
package com.pridano.edu.ui.signin;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs after every edit of the SMS code and rechecks the sign-in button.
 */
class SmsCodeTextWatcher implements TextWatcher {
    final SignInFragment fragment;

    SmsCodeTextWatcher(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The fragment recomputes the button from its own fields, so s is not passed on.
        fragment.updateSignInButton();
    }
}
