/*
 * Debounced click handler on the baby scan screen that calls the fragment's navigation. Quick
 * repeated taps reach it only once.
 */
package com.pridano.edu.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavigateClickListener extends DebouncingOnClickListener {
  final BabyScanFragment_ViewBinding binding;
  final BabyScanFragment fragment;

  NavigateClickListener(BabyScanFragment_ViewBinding binding, BabyScanFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.navigation();
  }
}
