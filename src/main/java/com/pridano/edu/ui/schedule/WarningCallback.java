/*
 * Callback for a month's warning request that passes the result to the presenter's view when one
 * is attached. Errors and responses that are not OK become a hint rather than a tip, and a
 * successful list is shown with the month's first date. An unauthorized reply shows the empty
 * state, as it does for timelines.
 */
package com.pridano.edu.ui.schedule;

import android.edu.business.domain.TimelineWarning;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient;

import java.util.Calendar;
import java.util.Date;

class WarningCallback extends ApiClient.AuthCallback<ListEntity<TimelineWarning>> {

    final SchedulePresenter presenter;
    /**
     * The first date of the requested month, passed back with the warnings so the view can match
     * them to the month shown.
     */
    final Calendar calendar;

    WarningCallback(SchedulePresenter presenter, Calendar calendar) {
        this.presenter = presenter;
        this.calendar = calendar;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showHint(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date start, Date end, ListEntity<TimelineWarning> entity) {
        // A null entity also takes this branch, so getEntityMessage can receive null.
        if (entity == null || !entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.showHint(presenter.getEntityMessage(entity));
            }
            return;
        }

        if (presenter.view != null) {
            presenter.view.showWarnings(calendar, entity.result);
        }

    }

    @Override
    public void onUnauthorized(Date start, Date end) {
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
