/*
 * Click listener that dismisses the UpdateVersionDialog it was built with, whichever view was
 * clicked.
 */
package com.pridano.edu.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

  final UpdateVersionDialog dialog;

  DismissClickListener(UpdateVersionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
