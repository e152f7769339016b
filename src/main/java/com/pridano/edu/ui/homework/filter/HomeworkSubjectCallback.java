/*
 * Turns the outcome of the subject request into view updates, and every path first hides loading.
 * An OK result lists the subjects, and a null or non-OK result shows the entity's message. An
 * unauthorized reply shows the empty state, and a thrown error is only logged.
 */
package com.pridano.edu.ui.homework.filter;

import android.edu.business.domain.homework.Subject;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient.AuthCallback;
import app.logging.Logger;

import java.util.Date;

class HomeworkSubjectCallback extends AuthCallback<ListEntity<Subject>> {

    final HomeworkFilterPresenter presenter;

    HomeworkSubjectCallback(HomeworkFilterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.logError(throwable);
        presenter.hideLoading();
    }

    @Override
    public void onSuccess(Date startTime, Date endTime, ListEntity<Subject> result) {
        presenter.hideLoading();

        if (result != null && result.isOK()) {
            // The view may be gone when the reply arrives, so each update checks it first.
            if (presenter.view != null) {
                presenter.view.showSubjects(result.result);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showError(presenter.getEntityMessage(result));
            }
        }
    }

    @Override
    public void onUnauthorized(Date startTime, Date endTime) {
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
