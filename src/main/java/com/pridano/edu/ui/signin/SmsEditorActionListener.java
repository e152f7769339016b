/*
 * Keyboard action handler for the SMS code field. The done action runs the same signIn path as the
 * button and is consumed, while any other action returns false so default handling continues.
 */
package com.pridano.edu.ui.signin;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SmsEditorActionListener implements TextView.OnEditorActionListener {
    final SignInFragment fragment;

    SmsEditorActionListener(SignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.signIn();
            return true;
        }
        return false;
    }
}
