/*
 * Receives the outcome of a homework page request and routes it back to FilterResultPresenter.
 * Each outcome first hides the loading indicator. A good response goes to handleResult. An
 * unauthorized response shows the empty state, and a failed or not-OK one shows an error, each
 * only if the view is still attached.
 */
package com.pridano.edu.ui.homework.result;

import app.net.client.ApiClient;
import app.logging.Logger;

import android.edu.business.domain.homework.HomeworkDetails;
import android.network.resty.domain.PageEntity;

import java.util.Date;

class PageResultCallback extends ApiClient.AuthCallback<PageEntity<HomeworkDetails>> {
  final FilterResultPresenter presenter;

  PageResultCallback(FilterResultPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onUnauthorized(Date startDate, Date endDate) {
    presenter.hideLoading();
    if (null != presenter.view) {
      presenter.view.showEmpty();
    }
  }

  @Override
  public void onSuccess(Date startDate, Date endDate, PageEntity<HomeworkDetails> pageResult) {
    presenter.hideLoading();
    // A null result counts as a failure, like one whose isOK is false; the message comes from
    // getEntityMessage.
    if (null == pageResult || !pageResult.isOK()) {
      if (null != presenter.view) {
        presenter.view.showError(presenter.getEntityMessage(pageResult));
      }
    } else {
      presenter.handleResult(pageResult);
    }
  }

  @Override
  public void onError(Throwable t) {
    Logger.logError(t);
    presenter.hideLoading();
    if (null != presenter.view) {
      presenter.view.showError(presenter.getErrorMessage(t));
    }
  }
}
