/*
 * Receives the result of the homework-details request and passes it to the presenter's view. Every
 * outcome first hides loading, which re-enables the refresh layout. An error or a non-OK result
 * then shows an error message, a good result shows the details, and an unauthorized reply shows
 * the empty state. Each view call is skipped while the presenter's view is null.
 */
package com.pridano.edu.ui.homework.details;

import app.logging.Logger;
import app.net.client.ApiClient;

import android.edu.business.domain.homework.HomeworkDetails;
import android.network.resty.domain.ResultEntity;

import java.util.Date;

class DetailsCallback extends ApiClient.AuthCallback<ResultEntity<HomeworkDetails>> {
    final DetailsPresenter presenter;

    DetailsCallback(DetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(final Throwable e) {
        Logger.logError(e);
        presenter.hideLoading();

        if (presenter.view != null) {
            presenter.view.showError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date date, Date date1, final ResultEntity<HomeworkDetails> got) {
        presenter.hideLoading();
        // A null entity and a non-OK entity both take this branch, so getEntityMessage may receive
        // null.
        if (got == null || !got.isOK()) {
            if (presenter.view != null) {
                presenter.view.showError(presenter.getEntityMessage(got));
            }

            return;
        }

        if (presenter.view != null) {
            presenter.view.showHomeworkDetail(got.result);
        }
    }

    @Override
    public void onUnauthorized(Date date, Date date1) {
        presenter.hideLoading();

        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
