/*
 * Forwards debounced clicks to fragment.next(); DebouncingOnClickListener drops repeat clicks
 * until the main thread re-enables it.
 */
package com.pridano.edu.ui.homework;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {

    final HomeworkFragment_ViewBinding binding;
    final HomeworkFragment fragment;

    NextClickListener(HomeworkFragment_ViewBinding binding, HomeworkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.next();
    }
}
