package com.pridano.edu.ui.index;

import android.view.View;

class CircleClickListener extends butterknife.a.b_2 {
    final IndexFragment_ViewBinding binding;
    final IndexFragment indexFragment;

    CircleClickListener(IndexFragment_ViewBinding binding, IndexFragment indexFragment) {
        this.binding = binding;
        this.indexFragment = indexFragment;
    }

    /**
     * Forwards the click to the fragment's startCircle with the clicked view.
     */
    @Override
    public void Ab(View view) {
        indexFragment.startCircle(view);
    }
}
