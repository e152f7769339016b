/*
 * Click listener for the activity image that forwards each debounced click to
 * ChatFragment.onImageActivity, which opens the active event's link.
 */
package com.pridano.edu.ui.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageActivityClickListener extends DebouncingOnClickListener {

    final ChatFragment_ViewBinding binding;
    final ChatFragment fragment;

    ImageActivityClickListener(ChatFragment_ViewBinding binding, ChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onImageActivity();
    }
}
