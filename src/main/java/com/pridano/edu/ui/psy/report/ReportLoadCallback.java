/*
 * Receives the result of the report-detail request and routes it to the presenter's view. Every
 * outcome first hides the loading indicator. An OK entity then shows the report, while an error, a
 * failed entity or a null entity shows an error message. Each view call is guarded because the
 * view may be null.
 */
package com.pridano.edu.ui.psy.report;

import android.edu.business.domain.psy.ReportDetail;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.AuthCallback;

import com.pridano.edu.presenter.psy.ReportDetailView;

import java.util.Date;

class ReportLoadCallback extends AuthCallback<ResultEntity<ReportDetail>> {
  final ReportPresenter presenter;

  ReportLoadCallback(ReportPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Throwable e) {
    presenter.hideLoading();
    if (null != presenter.view) ((ReportDetailView) presenter.view).showError(presenter.getErrorMessage(e));
  }

  @Override
  public void onUnauthorized(Date time, Date latest) {
    presenter.hideLoading();
    // Loading is hidden before the base class handles the unauthorized case, so the indicator does
    // not stay up.
    super.onUnauthorized(time, latest);
  }

  @Override
  public void onSuccess(Date time, Date latest, ResultEntity<ReportDetail> entity) {
    presenter.hideLoading();

    // A null entity takes the error branch, so getEntityMessage must accept null.
    if (null != entity && entity.isOK()) {
      if (null != presenter.view) ((ReportDetailView) presenter.view).showReportDetail(entity.result);
    } else {
      if (null != presenter.view) ((ReportDetailView) presenter.view).showError(presenter.getEntityMessage(entity));
    }
  }
}
