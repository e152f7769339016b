/*
 * Debounced click handler that closes the scan options dialog. Rapid repeat taps are dropped, so
 * close runs once per burst.
 */
package com.pridano.edu.ui.scan;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final ScanOptDialog_ViewBinding binding;
  final ScanOptDialog dialog;

  CloseClickListener(ScanOptDialog_ViewBinding binding, ScanOptDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.close();
  }
}
