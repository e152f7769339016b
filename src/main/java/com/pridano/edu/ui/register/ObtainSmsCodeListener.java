/*
 * Sends a tap on the obtain-SMS-code view to RegisterFragment.obtainSmsCode.
 * DebouncingOnClickListener first drops rapid repeat taps so one press gives one call.
 */
package com.pridano.edu.ui.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ObtainSmsCodeListener extends DebouncingOnClickListener {
  final RegisterFragment_ViewBinding binding;

  final RegisterFragment fragment;

  ObtainSmsCodeListener(RegisterFragment_ViewBinding binding,
      RegisterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.obtainSmsCode();
  }
}
