/*
 * Resets the sign-in state whenever the phone number text changes. It drops the stored extra,
 * cancels and clears any running SMS countdown, and then re-evaluates both buttons. Because extra
 * becomes null, sign-in stays disabled until a code is obtained again for the new number.
 */
package com.pridano.edu.ui.signin;

import android.text.Editable;
import android.text.TextWatcher;

class InputResetWatcher implements TextWatcher {
    final SignInFragment fragment;

    InputResetWatcher(SignInFragment fragment) {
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
        fragment.extra = null;
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
            fragment.countDownTimer = null;
        }
        fragment.updateSmsCodeButton();
        fragment.updateSignInButton();
    }
}
