/*
 * Debounced tap handler for the logo that forwards to clickLogo. The Butter Knife base ignores
 * further clicks until its re-enable is posted on the main thread, so very fast double taps count
 * once.
 */
package com.pridano.edu.ui.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoClickAction extends DebouncingOnClickListener {
    final AboutFragment fragment;
    final AboutFragment_ViewBinding binding;

    LogoClickAction(AboutFragment_ViewBinding binding, AboutFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.clickLogo();
    }
}
