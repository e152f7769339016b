/*
 * Debounced click handler for the search cancel label. DebouncingOnClickListener drops rapid
 * repeat clicks before doClick, which calls cancel and so finishes the activity.
 */
package com.pridano.edu.ui.imcontact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCancelClickListener extends DebouncingOnClickListener {
    final IMSearchFragment_ViewBinding binding;
    final IMSearchFragment fragment;
    SearchCancelClickListener(IMSearchFragment_ViewBinding binding, IMSearchFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.cancel();
    }
}
