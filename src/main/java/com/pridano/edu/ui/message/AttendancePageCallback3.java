/*
 * Handles one paged attendance-message request for the presenter: each outcome hides loading,
 * then, if presenter.view is non-null, casts it to AttendanceMsgView and shows the page, a detail
 * text built from the error or the body, or the empty state.
 */
package com.pridano.edu.ui.message;

import android.edu.business.domain.msg.AttendanceMsg;
import android.network.resty.domain.PageEntity;

import app.net.client.ApiClient;
import app.logging.Logger;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;

import java.util.Date;

class AttendancePageCallback3 extends ApiClient.AuthCallback<PageEntity<AttendanceMsg>> {

    final MessagePresenter presenter;
    /**
     * Used only for the detail messages; the success and unauthorized paths do not read it.
     */
    final long requestTime;

    AttendancePageCallback3(MessagePresenter messagePresenter, long currentTime) {
        presenter = messagePresenter;
        requestTime = currentTime;
    }

    @Override
    public void onError(Throwable e) {
        Logger.logError(e);

        presenter.hideLoading();
        if (presenter.view != null) {
            ((AttendanceMsgView) presenter.view).showMessageDetail(presenter.getErrorMessage(e), requestTime);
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
        // An unauthorized reply shows the empty state instead of an error text, and its two Date
        // arguments are not read.
        presenter.hideLoading();
        if (presenter.view != null) {
            ((AttendanceMsgView)presenter.view).showEmpty();
        }
    }
}
