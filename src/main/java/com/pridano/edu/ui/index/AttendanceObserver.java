/*
 * Delivers the result of an attendance request to the presenter's view. Every outcome first ends
 * loading with the same reload flag the request was started with. Then, if the view is still
 * attached, it shows the attendance list, an error message or the empty state.
 */
package com.pridano.edu.ui.index;

import android.edu.business.domain.Attendance;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class AttendanceObserver extends AuthCallback<ListEntity<Attendance>> {
    final IndexPresenter presenter;
    final boolean reload;

    AttendanceObserver(IndexPresenter presenter, boolean reload) {
        this.presenter = presenter;
        this.reload = reload;
    }

    @Override
    public void onSuccess(Date start, Date end, ListEntity<Attendance> data) {
        presenter.finishLoading(reload);
        // A null entity, or one whose isOK is false, counts as a failure. Its message is shown as
        // a time error.
        if (data != null && data.isOK()) {
            if (presenter.view != null) {
                presenter.view.showAttendance(data.result);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showTimeError(presenter.getEntityMessage(data));
            }
        }
    }

    @Override
    public void onUnauthorized(Date start, Date end) {
        presenter.finishLoading(reload);
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }

    @Override
    public void onError(Throwable ex) {
        presenter.finishLoading(reload);
        if (presenter.view != null) {
            presenter.view.showTimeError(presenter.getErrorMessage(ex));
        }
    }
}
