/*
 * Receives the more-functions response and routes it to the presenter's view. An OK entity shows
 * its result list, while a null or non-OK entity shows the presenter's message for it. An
 * unauthorized reply shows the empty state, and a thrown error shows its derived message. Each
 * path hides the loading indicator first.
 */
package com.pridano.edu.ui.more;

import android.edu.business.domain.MoreFunction;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class MoreFunctionsCallback extends AuthCallback<ListEntity<MoreFunction>> {
  final MorePresenter presenter;

  MoreFunctionsCallback(MorePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Date requestTime, Date responseTime, ListEntity<MoreFunction> entity) {
    presenter.hideLoading();
    if (null != entity && entity.isOK()) {
      // The view can be gone by the time the reply arrives, so every branch checks it before
      // calling.
      if (null != presenter.view) {
        presenter.view.showFunctions(entity.result);
      }
    } else {
      if (null != presenter.view) {
        presenter.view.showError(presenter.getEntityMessage(entity));
      }
    }
  }

  @Override
  public void onUnauthorized(Date requestTime, Date responseTime) {
    presenter.hideLoading();
    if (null != presenter.view) {
      presenter.view.showEmpty();
    }
  }

  @Override
  public void onError(Throwable throwable) {
    presenter.hideLoading();
    if (null != presenter.view) {
      presenter.view.showError(presenter.getErrorMessage(throwable));
    }
  }
}
