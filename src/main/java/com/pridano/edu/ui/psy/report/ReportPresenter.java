/*
 * Presenter that fetches one report's details over the API, showing a loading state and handing
 * the response to ReportLoadCallback. Requests are tagged with requestId so that onDestroy can
 * cancel them through the same client.
 */
package com.pridano.edu.ui.psy.report;

import android.content.Context;

import app.client.api.ApiClient;

import com.pridano.edu.presenter.psy.ReportDetailPresenter;
import com.pridano.edu.presenter.psy.ReportDetailView;

public class ReportPresenter extends ReportDetailPresenter {
  public ReportPresenter(Context context, ReportDetailView reportDetailView) {
    super(context, reportDetailView);
  }

  @Override
  public void loadReportDetail(String reportId) {
    // Returns early once the presenter is destroyed, so no loading state or request starts after
    // teardown.
    if (isDestroyed()) return;
    showLoading();
    ApiClient.with(context).
        getReportDetail(requestId, reportId, new ReportLoadCallback(this));
  }

  @Override
  public void onDestroy() {
    ApiClient.with(context).clear(requestId);
  }
}
