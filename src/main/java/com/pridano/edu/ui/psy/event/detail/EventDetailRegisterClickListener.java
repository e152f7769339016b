/*
 * Click handler for the register control on the event detail screen. Extending ButterKnife's
 * debouncing listener drops repeat taps until it re-enables, and each accepted tap calls the
 * fragment's register.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventDetailRegisterClickListener extends DebouncingOnClickListener {
    final PsyEventDetailFragment_ViewBinding binding;
    final PsyEventDetailFragment fragment;

    EventDetailRegisterClickListener(PsyEventDetailFragment_ViewBinding binding, PsyEventDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.register();
    }
}
