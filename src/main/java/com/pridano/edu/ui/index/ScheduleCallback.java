/*
 * Receives the schedule table that IndexPresenter.loadSchedule requests with the caller's filter
 * tag; an OK reply reaches showScheduleTable and an unauthorized one shows the empty view.
 */
package com.pridano.edu.ui.index;

import android.edu.business.domain.ScheduleTable;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

/**
 * Delivers the schedule table requested under tripTagKey. Errors and replies that are not OK both
 * go to showMessage.
 */
class ScheduleCallback extends AuthCallback<ResultEntity<ScheduleTable>> {

    final IndexPresenter presenter;

    ScheduleCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showMessage(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date start, Date end, ResultEntity<ScheduleTable> entity) {
        // A null entity and an entity whose isOK is false both take the else branch, where
        // getEntityMessage builds the text and receives null in the first case.
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.showScheduleTable(entity.result);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showMessage(presenter.getEntityMessage(entity));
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
