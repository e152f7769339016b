/*
 * Debounced click handler on the scan screen that calls the fragment's onGalley. Rapid repeated
 * taps reach it only once.
 */
package com.pridano.edu.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GalleyClickListener extends DebouncingOnClickListener {
  final ScanFragment_ViewBinding binding;
  final ScanFragment fragment;

  GalleyClickListener(ScanFragment_ViewBinding binding, ScanFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onGalley();
  }
}
