/*
 * Debounced tap handler for the update button. It forwards to AboutFragment.update, which starts a
 * refresh-style version check.
 */
package com.pridano.edu.ui.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateClickAction extends DebouncingOnClickListener {
    final AboutFragment fragment;
    final AboutFragment_ViewBinding binding;

    UpdateClickAction(AboutFragment_ViewBinding binding, AboutFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.update();
    }
}
