/*
 * Delivers the version response to AppVersionPresenter's view. Both paths first end loading with
 * the same isRefresh flag the request started with, then show the version on an OK result or an
 * error message otherwise.
 */
package com.pridano.edu.ui.about;

import android.edu.business.domain.Version;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient;

import com.pridano.edu.presenter.VersionView;

import java.util.Date;

class VersionResultCallback extends ApiClient.EntityCallback<ResultEntity<Version>> {
    final AppVersionPresenter presenter;
    final boolean isRefresh;

    VersionResultCallback(AppVersionPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(Throwable throwable) {
        presenter.finishLoading(isRefresh);
        // Loading is finished before this check, so it ends even when the view is gone.
        if (presenter.view != null) {
            ((VersionView) presenter.view).showVersionError(presenter.getErrorMessage(throwable));
        }
    }

    @Override
    public void onSuccess(Date from, Date to, ResultEntity<Version> result) {
        presenter.finishLoading(isRefresh);
        // A null result takes the error branch, and getEntityMessage then receives null.
        if (result != null && result.isOK()) {
            if (presenter.view != null) {
                ((VersionView) presenter.view).showVersion(result.result);
            }
        } else {
            if (presenter.view != null) {
                ((VersionView) presenter.view).showVersionError(presenter.getEntityMessage(result));
            }
        }
    }
}
