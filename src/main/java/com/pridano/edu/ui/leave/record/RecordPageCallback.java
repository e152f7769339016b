/*
 * Receives the API answer to one leave-record request and hands it to LeaveRecordPresenter. Once a
 * view is attached, each outcome hides loading first. An OK entity goes to handlePage. A failed
 * entity, a thrown error or an unauthorized answer becomes an error or empty call on the view.
 */
package com.pridano.edu.ui.leave.record;

import app.net.client.ApiClient;

import android.edu.business.domain.leave.LeaveRecord;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.LeaveView;

import java.util.Date;

class RecordPageCallback extends ApiClient.AuthCallback<PageEntity<LeaveRecord>> {

    final LeaveRecordPresenter presenter;

    RecordPageCallback(LeaveRecordPresenter p) {
        presenter = p;
    }

    @Override
    public void onSuccess(Date date, Date date1, PageEntity<LeaveRecord> entity) {
        // Answers that arrive after the view is gone are dropped without touching the presenter.
        if (presenter.view == null) {
            return;
        }
        presenter.hideLoading();
        // OK
        if (entity != null && entity.isOK()) {
            presenter.handlePage(entity);
            return;
        }
        // Error
        if (presenter.view != null) {
            ((LeaveView) presenter.view).showLoadMoreError(presenter.getEntityMessage(entity));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
        presenter.hideLoading();
        // The error method is chosen by whether the cursor is still zero, which means no page has
        // been handled yet.
        if (presenter.isFirstPage()) {
            ((LeaveView) presenter.view).showLoadMoreError(presenter.getErrorMessage(e));
        } else {
            ((LeaveView) presenter.view).showLoadError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onUnauthorized(Date date, Date date1) {
        presenter.hideLoading();
        if (presenter.view != null) {
            ((LeaveView) presenter.view).showEmpty();
        }
    }
}
