/*
 * Receives the outcome of the counseling request and forwards it to the presenter's view. Every
 * outcome hides loading first. Errors and non-OK results become a showMessage call, and an OK
 * result goes to showCounseling. The view is read from the presenter on each call and skipped when
 * it is null.
 */
package com.pridano.edu.ui.counseling.main;

import android.edu.business.domain.counseling.Counseling;
import android.network.resty.domain.ResultEntity;

import com.pridano.edu.mvp.counseling.CounselingView;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class CounselingRequestCallback extends AuthCallback<ResultEntity<Counseling>> {
    final CounselingPresenterImpl presenter;

    CounselingRequestCallback(CounselingPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable th) {
        presenter.hideLoading();

        if(presenter.view != null)
            ((CounselingView) presenter.view).showMessage(presenter.getErrorMessage(th));
    }

    @Override
    public void onUnauthorized(Date refresh, Date start) {
        presenter.hideLoading();
        // Loading is hidden before AuthCallback's own unauthorized handling runs.
        super.onUnauthorized(refresh, start);
    }

    @Override
    public void onSuccess(Date urlDate, Date headerDate, ResultEntity<Counseling> entity) {
        presenter.hideLoading();

        // A null entity, or one that is not OK, is reported through getEntityMessage. An OK entity
        // whose result is null still reaches showCounseling, which then shows the error state.
        if(entity == null || !entity.isOK()) {
            if(presenter.view != null)
                ((CounselingView) presenter.view).showMessage(presenter.getEntityMessage(entity));
            return;
        }

        if(presenter.view != null)
            ((CounselingView) presenter.view).showCounseling(entity.result);
    }
}
