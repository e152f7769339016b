/*
 * Delivers the result of a one-day homework request to the presenter's view. Every outcome first
 * hides the loading indicator, then shows an empty state, an error message or the timeline. The
 * calendar given at construction is the requested day, handed back with the list so the view can
 * tie the list to that day.
 */
package com.pridano.edu.ui.homework;

import android.edu.business.domain.homework.HomeworkDetails;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient;

import java.util.Calendar;
import java.util.Date;

class HomeworkDetailsCallback extends ApiClient.AuthCallback<ListEntity<HomeworkDetails>> {

    final HomeworkPresenter presenter;
    final Calendar calendar;

    HomeworkDetailsCallback(HomeworkPresenter presenter, Calendar calendar) {
        this.presenter = presenter;
        this.calendar = calendar;
    }

    @Override
    public void onUnauthorized(Date startDate, Date endDate) {
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date startDate, Date endDate, ListEntity<HomeworkDetails> data) {
        presenter.hideLoading();
        // A null or non-OK response counts as an error, and getEntityMessage receives data even
        // when it is null; each view call is skipped while presenter.view is null.
        if (data != null && data.isOK()) {
            if (presenter.view != null) {
                presenter.view.showTimeline(calendar, data.result);
            }
        }
        else if (presenter.view != null) {
            presenter.view.showError(presenter.getEntityMessage(data));
        }
    }
}
