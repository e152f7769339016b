/*
 * Forwards a debounced tap on the ok button to FamilyCustomDialog.onOk, which gathers the gender,
 * call and phone inputs for the submit listener.
 */
package com.pridano.edu.ui.circle.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
  final FamilyCustomDialog_ViewBinding binding;
  final FamilyCustomDialog dialog;

  OkClickListener(FamilyCustomDialog_ViewBinding binding, FamilyCustomDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p0) {
    dialog.onOk();
  }
}
