/*
 * Closes the activity hosting the scan fragment when the clicked view is tapped.
 */
package com.pridano.edu.ui.scan;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final ScanFragment fragment;

  BackClickListener(ScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.getActivity().finish();
  }
}
