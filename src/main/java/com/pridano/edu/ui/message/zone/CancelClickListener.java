/*
 * Debounced click handler that the fragment's view binding puts on the cancel text; each accepted
 * click calls ZoneAddFragment.cancel, which finishes the host activity.
 */
package com.pridano.edu.ui.message.zone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final ZoneAddFragment_ViewBinding binding;
    final ZoneAddFragment fragment;

    CancelClickListener(ZoneAddFragment_ViewBinding binding, ZoneAddFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.cancel();
    }
}
