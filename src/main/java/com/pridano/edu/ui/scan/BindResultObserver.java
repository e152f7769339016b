/*
 * Takes the reply to a bind-student request and forwards it to the presenter's view. Every
 * callback first ends loading with the same showLoading flag the request started with. It then
 * acts only if the view is still attached: an error shows a bind error, a success shows the
 * student info, and an unauthorized reply shows the empty state.
 */
package com.pridano.edu.ui.scan;

import android.edu.business.domain.BindStudentInfo;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.AuthCallback;
import com.pridano.edu.presenter.BindStudentView;

import java.util.Date;

class BindResultObserver extends AuthCallback<ResultEntity<BindStudentInfo>> {
  final BindPresenter presenter;
  final boolean showLoading;

  BindResultObserver(BindPresenter presenter, boolean showLoading) {
    this.presenter = presenter;
    this.showLoading = showLoading;
  }

  @Override
  public void onError(Throwable t) {
    presenter.finishLoading(showLoading);
    if (presenter.view != null) {
      ((BindStudentView) presenter.view).showBindError(presenter.getErrorMessage(t));
    }
  }

  @Override
  public void onSuccess(Date requestDate, Date responseDate, ResultEntity<BindStudentInfo> result) {
    presenter.finishLoading(showLoading);
    // A null result and a result that is not OK take the same error path, with the message taken
    // from the entity.
    if (result == null || !result.isOK()) {
      if (presenter.view != null) {
        ((BindStudentView) presenter.view).showBindError(presenter.getEntityMessage(result));
      }
      return;
    }
    if (presenter.view != null) {
      ((BindStudentView) presenter.view).showBindStudentInfo(result.result);
    }
  }

  @Override
  public void onUnauthorized(Date requestDate, Date responseDate) {
    presenter.finishLoading(showLoading);
    if (presenter.view != null) {
      ((BindStudentView) presenter.view).showEmpty();
    }
  }
}
