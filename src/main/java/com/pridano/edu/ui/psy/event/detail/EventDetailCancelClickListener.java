/*
 * Click handler for the cancel control on the event detail screen. Extending ButterKnife's
 * debouncing listener drops repeat taps until the listener re-enables, and each accepted tap calls
 * the fragment's cancel.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EventDetailCancelClickListener extends DebouncingOnClickListener {
    final PsyEventDetailFragment_ViewBinding binding;
    final PsyEventDetailFragment fragment;

    EventDetailCancelClickListener(PsyEventDetailFragment_ViewBinding binding, PsyEventDetailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.cancel();
    }
}
