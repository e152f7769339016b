/*
 * Handles the reply to one evaluation page request for EvaluatePresenter. Each outcome first ends
 * the loading state through finishLoading, then chooses what the view shows. An OK entity goes to
 * handlePage; a null or failed entity and a failed first request show a warning. A failure while
 * paging shows an inline error, and an unauthorized reply shows the empty view.
 */
package com.pridano.edu.ui.psy.evaluate;

import app.net.client.ApiClient;

import android.edu.business.domain.counseling.Evaluate;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.psy.EvaluateView;

import java.util.Date;

/**
 * 加载数据请求回调事件处理器
 */
class EvaluateLoadCallback extends ApiClient.AuthCallback<PageEntity<Evaluate>> {
    final EvaluatePresenter presenter;
    /**
     * Handed back unchanged to finishLoading; loadEvaluates fills it with its own refresh
     * argument.
     */
    final boolean loadMore;

    EvaluateLoadCallback(EvaluatePresenter presenter, boolean loadMore) {
        this.presenter = presenter;
        this.loadMore = loadMore;
    }

    @Override
    public void onError(Throwable e) {
        presenter.finishLoading(loadMore);
        // nextStart stays 0 until a page has been handled, so a failed first request gets the
        // full-page warning and a failure after that gets showError.
        if (presenter.isFirstPage()) {
            ((EvaluateView) presenter.view).showWarning(presenter.getErrorMessage(e));
        } else {
            ((EvaluateView) presenter.view).showError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date token, Date synced, PageEntity<Evaluate> list) {
        // finishLoading runs before any view check, so the loading state ends even if the view is
        // gone.
        presenter.finishLoading(loadMore);
        // handlePage is only ever given an OK entity; a null or failed one is reported as a warning.
        if (list != null && list.isOK()) {
            presenter.handlePage(list);  // 数据载入成功
        } else {
            if (presenter.view != null) {
                ((EvaluateView) presenter.view).showWarning(presenter.getEntityMessage(list));
            }
        }
    }

    @Override
    public void onUnauthorized(Date token, Date synced) {
        // An unauthorized reply is shown as an empty list rather than an error.
        presenter.finishLoading(loadMore);
        if (presenter.view != null) {
            ((EvaluateView) presenter.view).showEmpty();
        }
    }
}
