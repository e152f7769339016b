/*
 * Routes a paged attendance-message reply to the presenter's view after hiding loading. The view,
 * cast to AttendanceMsgView, gets the page and its paging data for an OK body, a detail text with
 * requestTime for errors or non-OK or null bodies, and the empty state when unauthorized. Each
 * view call requires presenter.view to be non-null.
 */
package com.pridano.edu.ui.message;

import android.edu.business.domain.msg.AttendanceMsg;
import android.network.resty.domain.PageEntity;

import app.net.client.ApiClient;
import app.logging.Logger;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;

import java.util.Date;

class AttendancePageCallback6 extends ApiClient.AuthCallback<PageEntity<AttendanceMsg>> {

    final MessagePresenter presenter;
    final long requestTime;

    AttendancePageCallback6(MessagePresenter messagePresenter, long currentTime) {
        presenter = messagePresenter;
        requestTime = currentTime;
    }

    @Override
    public void onError(Throwable e) {
        Logger.logError(e);

        presenter.hideLoading();
        if (presenter.view != null) {
            ((AttendanceMsgView)presenter.view).showMessageDetail(presenter.getErrorMessage(e), requestTime);
        }
    }

    @Override
    public void onSuccess(Date dateRequest, Date dateResponse, PageEntity<AttendanceMsg> message) {
        presenter.hideLoading();

        // For example, a null body leads to showMessageDetail(getEntityMessage(null), requestTime)
        // when a view is attached.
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
