/*
 * Delivers a paged attendance-message reply to the presenter's view and hides the loading
 * indicator before any view call. An OK page is shown with its result and page fields. Errors and
 * non-OK or null bodies become a detail text with requestTime, and an unauthorized reply shows the
 * empty state. Nothing reaches the view when presenter.view is null.
 */
package com.pridano.edu.ui.message;

import android.edu.business.domain.msg.AttendanceMsg;
import android.network.resty.domain.PageEntity;

import app.net.client.ApiClient;
import app.logging.Logger;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;

import java.util.Date;

class AttendancePageCallback2 extends ApiClient.AuthCallback<PageEntity<AttendanceMsg>> {

    final MessagePresenter presenter;
    final long requestTime;

    AttendancePageCallback2(MessagePresenter messagePresenter, long currentTime) {
        presenter = messagePresenter;
        requestTime = currentTime;
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is logged before the loading state is cleared, and onError is the only
        // path here that logs.
        Logger.logError(e);

        presenter.hideLoading();
        if (presenter.view != null) {
            ((AttendanceMsgView)presenter.view).showMessageDetail(presenter.getErrorMessage(e), requestTime);
        }
    }

    @Override
    public void onSuccess(Date dateRequest, Date dateResponse, PageEntity<AttendanceMsg> message) {
        presenter.hideLoading();

        if (message != null && message.isOK()) {
            if (presenter.view != null) {
                ((AttendanceMsgView)presenter.view).showAttendanceMsgs(message.result, message.page);
            }
        }
        else {
            if (presenter.view != null) {
                ((AttendanceMsgView)presenter.view).showMessageDetail(presenter.getEntityMessage(message), requestTime);
            }
        }
    }

    @Override
    public void onUnauthorized(Date dateResponse, Date dateNow) {
        presenter.hideLoading();
        if (presenter.view != null) {
            ((AttendanceMsgView)presenter.view).showEmpty();
        }
    }
}
