/*
 * Forwards a debounced click to the fragment's onSelect. Because the base listener debounces, a
 * burst of quick repeat taps triggers onSelect only once.
 */
package com.pridano.edu.ui.homework.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectClickAction extends DebouncingOnClickListener {
    final HomeworkFilterFragment_ViewBinding binding;
    final HomeworkFilterFragment fragment;

    SelectClickAction(HomeworkFilterFragment_ViewBinding binding, HomeworkFilterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onSelect();
    }
}
