/*
 * Forwards a debounced tap on the complete button, bound by FamilyAddFragment_ViewBinding, to
 * FamilyAddFragment.clickComplete; repeat taps before the debounce resets are ignored.
 */
package com.pridano.edu.ui.circle.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompleteClickListener extends DebouncingOnClickListener {
  final FamilyAddFragment_ViewBinding binding;
  final FamilyAddFragment fragment;

  CompleteClickListener(FamilyAddFragment_ViewBinding binding, FamilyAddFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickComplete();
  }
}
