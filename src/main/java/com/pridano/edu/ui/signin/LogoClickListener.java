/*
 * Debounced click handler for the logo that forwards each accepted tap to
 * SignInFragment.clickLogo, where the taps are counted toward opening the developer screen.
 */
package com.pridano.edu.ui.signin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoClickListener extends DebouncingOnClickListener {
    final SignInFragment_ViewBinding binding;
    final SignInFragment fragment;

    LogoClickListener(SignInFragment_ViewBinding binding, SignInFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.clickLogo();
    }
}
