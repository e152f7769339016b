/*
 * Handles the reply to a request that returns a bare Entity. Errors and entities that are null or
 * not OK go to the view's showError, a good entity triggers showEmpty3, and an unauthorized reply
 * shows the empty state.
 */
package com.pridano.edu.ui.message;

import android.network.resty.domain.Entity;

import app.net.client.ApiClient.AuthCallback;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;

import java.util.Date;

class EntityCallback extends AuthCallback<Entity> {

    final MessagePresenter owner;

    EntityCallback(MessagePresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onError(Throwable e) {
        owner.hideLoading();
        if (null != owner.view)
            ((AttendanceMsgView) owner.view).showError(owner.getErrorMessage(e));
    }

    @Override
    public void onSuccess(Date date, Date date1, Entity entity) {
        // Unlike onError and onUnauthorized, this returns before hideLoading when there is no
        // view, so loading is left as it was in that case.
        if (null == owner.view) return;
        owner.hideLoading();
        if (null == entity || !entity.isOK()) {
            ((AttendanceMsgView) owner.view).showError(owner.getEntityMessage(entity));
            return;
        }
        ((AttendanceMsgView) owner.view).showEmpty3();
    }

    @Override
    public void onUnauthorized(Date date, Date date1) {
        owner.hideLoading();
        if (null != owner.view)
            ((AttendanceMsgView) owner.view).showEmpty();
    }

}
