/*
 * Pull-to-refresh handler that runs the fragment's report request again, so a refresh gesture acts
 * as a retry.
 */
package com.pridano.edu.ui.psy.report;

import app.widget.refresh.RefreshLayout;

class RetryListener implements RefreshLayout.OnRefreshListener {
  final PsyReportFragment fragment;

  RetryListener(PsyReportFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.requestReport();
  }
}
