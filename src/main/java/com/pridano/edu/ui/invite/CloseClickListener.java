/*
 * Click handler for the invite screen's close view, installed by InviteFragment_ViewBinding.
 * Butter Knife's DebouncingOnClickListener calls doClick, which finishes the activity through
 * InviteFragment.close.
 */
package com.pridano.edu.ui.invite;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final InviteFragment_ViewBinding binding;
    final InviteFragment fragment;

    CloseClickListener(InviteFragment_ViewBinding binding, InviteFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.close();
    }

}
