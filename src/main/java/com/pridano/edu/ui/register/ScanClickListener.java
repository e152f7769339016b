/*
 * Sends a tap on the splash screen's scan view to RegisterSplashFragment.onScan.
 * DebouncingOnClickListener first drops rapid repeat taps.
 */
package com.pridano.edu.ui.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanClickListener extends DebouncingOnClickListener {
  final RegisterSplashFragment_ViewBinding binding;

  final RegisterSplashFragment fragment;

  ScanClickListener(RegisterSplashFragment_ViewBinding binding,
      RegisterSplashFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onScan();
  }
}
