/*
 * Sets the dialog's downloading flag to true when the ViewStub has inflated, whichever view it
 * produced.
 */
package com.pridano.edu.widget;

import android.view.View;
import android.view.ViewStub;

class InflateListener implements ViewStub.OnInflateListener {

  final UpdateVersionDialog dialog;

  InflateListener(UpdateVersionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onInflate(ViewStub stub, View inflated) {
    dialog.downloading.set(true);
  }
}
