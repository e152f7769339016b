/*
 * Forwards a debounced tap on the cancel button to FamilyCustomDialog.onCanCel, which dismisses
 * the dialog without calling its submit listener.
 */
package com.pridano.edu.ui.circle.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final FamilyCustomDialog_ViewBinding binding;
  final FamilyCustomDialog dialog;

  CancelClickListener(FamilyCustomDialog_ViewBinding binding, FamilyCustomDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p0) {
    dialog.onCanCel();
  }
}
