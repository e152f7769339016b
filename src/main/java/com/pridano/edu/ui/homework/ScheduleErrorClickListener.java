/*
 * Forwards debounced clicks to fragment.clickScheduleError(); DebouncingOnClickListener ignores
 * further clicks until the main thread re-enables it.
 */
package com.pridano.edu.ui.homework;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScheduleErrorClickListener extends DebouncingOnClickListener {

    final HomeworkFragment_ViewBinding binding;
    final HomeworkFragment fragment;

    ScheduleErrorClickListener(HomeworkFragment_ViewBinding binding, HomeworkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.clickScheduleError();
    }
}
