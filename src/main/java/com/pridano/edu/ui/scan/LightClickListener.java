/*
 * Debounced click handler on the scan screen that calls the fragment's controlLight. Rapid
 * repeated taps are dropped, so it runs once per burst.
 */
package com.pridano.edu.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LightClickListener extends DebouncingOnClickListener {
  final ScanFragment_ViewBinding binding;
  final ScanFragment fragment;

  LightClickListener(ScanFragment_ViewBinding binding, ScanFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.controlLight();
  }
}
