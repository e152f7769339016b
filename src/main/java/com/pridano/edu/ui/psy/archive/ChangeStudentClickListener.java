/*
 * Debounced click listener that passes the tapped view to the archive fragment's changeStudent
 * method. ButterKnife's debouncing base class filters out rapid repeat taps.
 */
package com.pridano.edu.ui.psy.archive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeStudentClickListener extends DebouncingOnClickListener {
    final PsyArchiveFragment_ViewBinding binding;
    final PsyArchiveFragment fragment;

    ChangeStudentClickListener(PsyArchiveFragment_ViewBinding binding, PsyArchiveFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.changeStudent(v);
    }
}
