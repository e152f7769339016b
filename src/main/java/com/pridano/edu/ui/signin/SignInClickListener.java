/*
 * Debounced click handler for the sign-in button. It calls SignInFragment.signIn, which either
 * signs in directly or opens the terms screen first.
 */
package com.pridano.edu.ui.signin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignInClickListener extends DebouncingOnClickListener {
    final SignInFragment_ViewBinding binding;
    final SignInFragment fragment;

    SignInClickListener(SignInFragment_ViewBinding binding, SignInFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.signIn();
    }
}
