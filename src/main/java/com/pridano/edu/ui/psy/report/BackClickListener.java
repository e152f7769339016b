/*
 * Click handler that closes the host activity of the report fragment when its view is tapped.
 */
package com.pridano.edu.ui.psy.report;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final PsyReportFragment fragment;

  BackClickListener(PsyReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.getActivity().finish();
  }
}
