/*
 * Receives the result of one news-page request and routes it back to the presenter. Every outcome
 * first ends the loading state started for this request. Errors, non-OK results and unauthorized
 * responses then go to the view, and OK results go to handleResult.
 */
package com.pridano.edu.ui.psy.info;

import lib.net.http.RestClient;

import android.edu.business.domain.psy.News;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.psy.NewsView;

import java.util.Date;

class PageLoadCallback extends RestClient.AuthCallback<PageEntity<News>> {
    /**
     * The same flag the presenter passed as showLoading, handed back to finishLoading so that it
     * ends the same kind of loading it started.
     */
    final boolean refreshing;
    final NewsPresenter presenter;

    PageLoadCallback(NewsPresenter presenter, boolean refreshing) {
        this.presenter = presenter;
        this.refreshing = refreshing;
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.finishLoading(refreshing);

        // A failure on the first page uses showWarning; a failure while paging uses showError
        // instead.
        if (presenter.isFirstPage()) {
            ((NewsView) presenter.view).showWarning(presenter.getErrorMessage(throwable));
        } else {
            ((NewsView) presenter.view).showError(presenter.getErrorMessage(throwable));
        }
    }

    @Override
    public void onSuccess(Date startDate, Date endDate, PageEntity<News> result) {
        presenter.finishLoading(refreshing);

        // A null result, or one that is not OK, goes to showWarning with the message from
        // getEntityMessage, whichever page was requested.
        if (result == null || !result.isOK()) {
            if (presenter.view != null) {
                ((NewsView) presenter.view).showWarning(presenter.getEntityMessage(result));
            }
        } else {
            presenter.handleResult(result);
        }
    }

    @Override
    public void onUnauthorized(Date date, Date date1) {
        presenter.finishLoading(refreshing);

        if (presenter.view != null) {
            ((NewsView) presenter.view).showEmpty();
        }
    }
}
