/*
 * Forwards a debounced tap on the girl header, wired by FamilyCustomDialog_ViewBinding, to
 * FamilyCustomDialog.clickGirl, which selects that header and deselects the boy one.
 */
package com.pridano.edu.ui.circle.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GirlClickListener extends DebouncingOnClickListener {
  final FamilyCustomDialog_ViewBinding binding;
  final FamilyCustomDialog dialog;

  GirlClickListener(FamilyCustomDialog_ViewBinding binding, FamilyCustomDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View p0) {
    dialog.clickGirl();
  }
}
