/*
 * Callback for a timeline request that reports the result to the presenter's view when one is
 * attached. Errors and responses that are not OK become a tip message, and a successful list is
 * shown together with the requested day. An unauthorized reply shows the empty state.
 */
package com.pridano.edu.ui.schedule;

import android.edu.business.domain.Timeline;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient;

import java.util.Calendar;
import java.util.Date;

class TimelineCallback extends ApiClient.AuthCallback<ListEntity<Timeline>> {

    final SchedulePresenter presenter;
    /**
     * The day the request was made for, passed back with the result so the view knows which date
     * the list belongs to.
     */
    final Calendar calendar;

    TimelineCallback(SchedulePresenter presenter, Calendar calendar) {
        this.presenter = presenter;
        this.calendar = calendar;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showTip(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date start, Date end, ListEntity<Timeline> entity) {
        // A null entity also takes this branch, so getEntityMessage can receive null.
        if (entity == null || !entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.showTip(presenter.getEntityMessage(entity));
            }
            return;
        }

        if (presenter.view != null) {
            presenter.view.showTimeline(calendar, entity.result);
        }
    }

    @Override
    public void onUnauthorized(Date start, Date end) {
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
