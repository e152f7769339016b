/*
 * Maps the three outcomes of one paged attendance-message request onto the presenter's view.
 * Success with an OK body shows message.result with message.page. Any other body, or a thrown
 * error, shows a detail text with requestTime, and an unauthorized reply shows the empty state.
 * Loading is hidden before any view call, and view calls are skipped while presenter.view is null.
 */
package com.pridano.edu.ui.message;

import android.edu.business.domain.msg.AttendanceMsg;
import android.network.resty.domain.PageEntity;

import app.net.client.ApiClient;
import app.logging.Logger;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;

import java.util.Date;

class AttendancePageCallback4 extends ApiClient.AuthCallback<PageEntity<AttendanceMsg>> {

    final MessagePresenter presenter;
    final long requestTime;

    AttendancePageCallback4(MessagePresenter messagePresenter, long currentTime) {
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

        // isOK is called only after the null check, so a null body cannot throw here.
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
