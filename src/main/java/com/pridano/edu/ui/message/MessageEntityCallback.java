/*
 * Reports the reply to a request with a plain Entity body through the presenter's view and hides
 * loading before each view call. An OK body shows its msg as a warning. A failed or null body, or
 * a thrown error, shows a text from the presenter, and an unauthorized reply shows the empty
 * state.
 */
package com.pridano.edu.ui.message;

import android.network.resty.domain.Entity;

import app.net.client.ApiClient;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;

import java.util.Date;

class MessageEntityCallback extends ApiClient.AuthCallback<Entity> {

    final MessagePresenter presenter;

    MessageEntityCallback(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Errors are not logged here and are shown without a request time.
     */
    @Override
    public void onError(Throwable e) {
        presenter.hideLoading();
        if (presenter.view != null) {
            ((AttendanceMsgView)presenter.view).showMessage(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date dateRequest, Date dateResponse, Entity entity) {
        presenter.hideLoading();
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                ((AttendanceMsgView)presenter.view).showWarning(entity.msg);
            }
        }
        else {
            if (presenter.view != null) {
                ((AttendanceMsgView)presenter.view).showMessage(presenter.getEntityMessage(entity));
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
