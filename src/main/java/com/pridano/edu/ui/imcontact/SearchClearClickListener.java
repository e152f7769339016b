/*
 * Debounced click handler for the search clear button. DebouncingOnClickListener drops rapid
 * repeat clicks before doClick, which calls textClear to empty the input.
 */
package com.pridano.edu.ui.imcontact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClearClickListener extends DebouncingOnClickListener {
    final IMSearchFragment_ViewBinding binding;
    final IMSearchFragment fragment;
    SearchClearClickListener(IMSearchFragment_ViewBinding binding, IMSearchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.textClear();
    }
}
