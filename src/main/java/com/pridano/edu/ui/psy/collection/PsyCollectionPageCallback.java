/*
 * Authenticated API callback for one news page request. Every outcome first ends the loading state
 * that the presenter started. After that, a valid entity goes to showPage, and an invalid entity
 * shows a warning with its message. An error shows a whole-screen warning on the first page and a
 * footer error on later pages, and an unauthorized reply shows the empty state.
 */
package com.pridano.edu.ui.psy.collection;

import app.net.client.ApiClient;

import android.edu.business.domain.psy.News;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.psy.NewsView;

import java.util.Date;

class PsyCollectionPageCallback extends ApiClient.AuthCallback<PageEntity<News>> {
  final PsyCollectionInfoPresenter presenter;
  /**
   * This is the notify flag from loadNews, passed back so that finishLoading matches startLoading.
   */
  final boolean append;

  PsyCollectionPageCallback(PsyCollectionInfoPresenter presenter,
                            boolean append) {
    this.presenter = presenter;
    this.append = append;
  }

  @Override
  public void onError(Throwable e) {
    presenter.finishLoading(append);
    // A failed first page replaces the screen with a warning. A failed later page only marks the
    // list as failed, so the rows already loaded stay visible.
    if (presenter.isFirstPage()) {
      ((NewsView) presenter.view).showWarning(presenter.getErrorMessage(e));
    } else {
      ((NewsView) presenter.view).showError(presenter.getErrorMessage(e));
    }
  }

  @Override
  public void onSuccess(Date serverTime, Date clientTime, PageEntity<News> entity) {
    presenter.finishLoading(append);
    // A null entity or one that is not OK falls through to a warning carrying the entity's
    // message.
    if (entity != null && entity.isOK()) {
      presenter.showPage(entity);
      return;
    }
    if (presenter.view != null) {
      ((NewsView) presenter.view).showWarning(presenter.getEntityMessage(entity));
    }
  }

  @Override
  public void onUnauthorized(Date serverTime, Date clientTime) {
    presenter.finishLoading(append);
    // An unauthorized reply shows the plain empty state, not an error.
    if (presenter.view != null) {
      ((NewsView) presenter.view).showEmpty();
    }
  }
}
