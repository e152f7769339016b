/*
 * Click listener for the scan button that forwards each debounced click to ChatFragment.scan,
 * which opens ScanFragment.
 */
package com.pridano.edu.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanClickListener extends DebouncingOnClickListener {

    final ChatFragment_ViewBinding binding;
    final ChatFragment fragment;

    ScanClickListener(ChatFragment_ViewBinding binding, ChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.scan();
    }
}
