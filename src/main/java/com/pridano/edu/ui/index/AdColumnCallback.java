/*
 * Turns the ad-column reply requested by IndexPresenter.setLoadingState into view calls: an OK
 * ResultEntity shows its result as the ad column, failures show a banner error, and an
 * unauthorized reply shows the empty state.
 */
package com.pridano.edu.ui.index;

import android.edu.business.domain.AdColumn;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class AdColumnCallback extends AuthCallback<ResultEntity<AdColumn>> {

    final IndexPresenter presenter;

    AdColumnCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        // Every handler here skips the view call when presenter.view is null, so a reply that
        // arrives while there is no view changes nothing on screen.
        if (presenter.view != null) {
            presenter.view.showBannerError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date start, Date end, ResultEntity<AdColumn> entity) {
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.showAdColumn(entity.result);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showBannerError(presenter.getEntityMessage(entity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date start, Date end) {
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
