/*
 * Handles the server reply to one page request for relatives. Each outcome first calls
 * finishLoading with the refresh flag given at construction. An OK page goes to the presenter's
 * handleResult, a not-OK or null page to showLoadError, and an unauthorized reply to showEmpty.
 */
package com.pridano.edu.ui.check;

import android.edu.business.domain.Relative;
import android.network.resty.domain.PageEntity;

import app.net.client.ApiClient;
import com.pridano.edu.presenter.RelativeView;

import java.util.Date;

class RelativesPageCallback extends ApiClient.AuthCallback<PageEntity<Relative>> {

    final RelativesPresenterImpl presenter;
    /**
     * Handed to finishLoading in every outcome.
     */
    final boolean refresh;

    RelativesPageCallback(RelativesPresenterImpl presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onError(Throwable error) {
        // Loading is finished first in every outcome so the indicator always stops. The error then
        // goes to the full error view or the footer retry, depending on isFirstPage.
        presenter.finishLoading(refresh);
        if (presenter.isFirstPage()) {
            ((RelativeView) presenter.view).showLoadError(presenter.getErrorMessage(error));
        } else {
            ((RelativeView) presenter.view).showRemoveError(presenter.getErrorMessage(error));
        }
    }

    @Override
    public void onSuccess(Date firstDate, Date secondDate, PageEntity<Relative> rePageEntity) {
        presenter.finishLoading(refresh);
        // Unlike onError, a not-OK reply always uses the full error view, even on later pages.
        if (rePageEntity != null && rePageEntity.isOK()) {
            presenter.handleResult(rePageEntity);
        } else if (presenter.view != null) {
            ((RelativeView) presenter.view).showLoadError(presenter.getEntityMessage(rePageEntity));
        }
    }

    @Override
    public void onUnauthorized(Date firstDate, Date secondDate) {
        presenter.finishLoading(refresh);
        if(null != presenter.view) {
            ((RelativeView) presenter.view).showEmpty();
        }
    }

}
