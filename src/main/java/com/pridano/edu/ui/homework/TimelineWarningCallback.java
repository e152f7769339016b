/*
 * Passes the result of a month-warning request to the presenter's view. Warnings go to
 * showTimelineWarnings along with the requested calendar. Failures appear as toasts rather than an
 * error screen, so the timeline already shown stays in place.
 */
package com.pridano.edu.ui.homework;

import android.edu.business.domain.TimelineWarning;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient;

import java.util.Calendar;
import java.util.Date;

class TimelineWarningCallback extends ApiClient.AuthCallback<ListEntity<TimelineWarning>> {

    final HomeworkPresenter presenter;
    final Calendar calendar;

    TimelineWarningCallback(HomeworkPresenter presenter, Calendar calendar) {
        this.presenter = presenter;
        this.calendar = calendar;
    }

    /**
     * Unlike HomeworkDetailsCallback, no branch here calls hideLoading.
     */
    @Override
    public void onUnauthorized(Date startDate, Date endDate) {
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showToast(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date startDate, Date endDate, ListEntity<TimelineWarning> data) {
        // Null or non-OK data is reported through getEntityMessage, which receives data even when
        // it is null.
        if (data != null && data.isOK()) {
            if (presenter.view != null) {
                presenter.view.showTimelineWarnings(calendar, data.result);
            }
        }
        else if (presenter.view != null) {
            presenter.view.showToast(presenter.getEntityMessage(data));
        }
    }
}
