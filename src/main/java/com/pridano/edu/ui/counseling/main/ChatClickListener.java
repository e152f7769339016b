/*
 * Sends clicks on the chat view to the fragment's onChat. DebouncingOnClickListener filters out
 * rapid repeated taps before doClick runs, so a double tap triggers at most one call to onChat.
 */
package com.pridano.edu.ui.counseling.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatClickListener extends DebouncingOnClickListener {
    final CounselingFragment_ViewBinding binding;

    final CounselingFragment fragment;

    ChatClickListener(CounselingFragment_ViewBinding binding, CounselingFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onChat();
    }
}
