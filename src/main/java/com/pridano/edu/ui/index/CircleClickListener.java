/*
 * Forwards a click to the fragment's startCircle, passing the clicked view. The debouncing base
 * class drops clicks that follow too closely on another.
 */
package com.pridano.edu.ui.index;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CircleClickListener extends DebouncingOnClickListener {
    final IndexFragment_ViewBinding binding;
    final IndexFragment indexFragment;

    CircleClickListener(IndexFragment_ViewBinding binding, IndexFragment indexFragment) {
        this.binding = binding;
        this.indexFragment = indexFragment;
    }

    @Override
    public void doClick(View view) {
        indexFragment.startCircle(view);
    }
}
