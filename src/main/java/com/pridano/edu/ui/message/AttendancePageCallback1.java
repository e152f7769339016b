/*
 * Turns the outcome of one paged attendance-message request into calls on the presenter's view:
 * loading is hidden before any view call, then the page, an error text or the empty state is
 * shown. Each view call is skipped when presenter.view is null, and a non-null view must implement
 * AttendanceMsgView or the cast throws ClassCastException.
 */
package com.pridano.edu.ui.message;

import android.edu.business.domain.msg.AttendanceMsg;
import android.network.resty.domain.PageEntity;

import app.net.client.ApiClient;
import app.logging.Logger;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;

import java.util.Date;

class AttendancePageCallback1 extends ApiClient.AuthCallback<PageEntity<AttendanceMsg>> {

    final MessagePresenter presenter;
    /**
     * Set once by the creator and passed unchanged with every error text to showMessageDetail.
     */
    final long requestTime;

    AttendancePageCallback1(MessagePresenter messagePresenter, long currentTime) {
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

        // A null body fails this test too, so getEntityMessage then receives null.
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
