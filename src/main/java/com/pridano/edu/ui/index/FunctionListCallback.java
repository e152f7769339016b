/*
 * Handles the function-item list that IndexPresenter.loadAdColumns requests through
 * getFunctionItems: an OK ListEntity passes its result list to showFunctions, and anything else
 * goes to showAttendanceError.
 */
package com.pridano.edu.ui.index;

import android.edu.business.domain.FunctionItem;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class FunctionListCallback extends AuthCallback<ListEntity<FunctionItem>> {

    final IndexPresenter presenter;

    FunctionListCallback(IndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view != null) {
            presenter.view.showAttendanceError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date start, Date end, ListEntity<FunctionItem> entity) {
        // A null entity also falls into the else branch, so getEntityMessage then receives null as
        // its argument.
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                presenter.view.showFunctions(entity.result);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showAttendanceError(presenter.getEntityMessage(entity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date start, Date end) {
        // Unauthorized replies show the empty view rather than an error.
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
