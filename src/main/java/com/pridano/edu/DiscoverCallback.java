package com.pridano.edu;

import android.edu.business.domain.Discover;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient;

import java.util.Date;

/**
 * The view may be null and is checked on every callback. Only onError hides loading. A null or
 * not-OK entity is reported as an error, and an unauthorized reply shows the empty state.
 */
class DiscoverCallback extends ApiClient.AuthCallback<ResultEntity<Discover>> {
    final DiscoverRefreshPresenter presenter;

    DiscoverCallback(DiscoverRefreshPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onError(Throwable err) {
        presenter.hideLoading();
        if (null != presenter.view) {
            presenter.view.showDiscoverError(presenter.getErrorMessage(err));
        }
    }

    @Override public void onSuccess(Date since, Date until, ResultEntity<Discover> entity) {
        if (null == entity || !entity.isOK()) {

            if (null != presenter.view)
                presenter.view.showDiscoverError(presenter.getEntityMessage(entity));

        } else {

            if (null != presenter.view)
                presenter.view.showDiscover(entity.result);
        }
    }

    @Override public void onUnauthorized(Date since, Date until) {

        if (null != presenter.view) {
            presenter.view.showEmpty();
        }
    }

}
