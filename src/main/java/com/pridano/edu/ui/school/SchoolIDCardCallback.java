/*
 * Takes the result of the school ID card request and routes it to the presenter's view. Every
 * outcome first hides loading. An OK entity shows the card, an error or a non-OK entity shows a
 * message built by the presenter, and an unauthorized response shows the empty state. Each view
 * call is skipped when the presenter has no view.
 */
package com.pridano.edu.ui.school;

import app.net.client.ApiClient;

import android.edu.business.domain.SchoolIDCard;
import android.network.resty.domain.ResultEntity;

import com.pridano.edu.presenter.SchoolIdView;

import java.util.Date;

class SchoolIDCardCallback extends ApiClient.AuthCallback<ResultEntity<SchoolIDCard>> {
    final SchoolIDCardPresenter presenter;

    SchoolIDCardCallback(SchoolIDCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideLoading();
        if (presenter.view != null) {
            ((SchoolIdView)presenter.view).showSchoolIdError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date date, Date date1, ResultEntity<SchoolIDCard> resultEntity) {
        presenter.hideLoading();
        // A null entity falls into the error branch, so getEntityMessage receives null in that
        // case.
        if (resultEntity != null && resultEntity.isOK()) {
            if (presenter.view != null) {
                ((SchoolIdView)presenter.view).showSchoolIdCard(resultEntity.result);
            }
        } else {
            if (presenter.view != null) {
                ((SchoolIdView)presenter.view).showSchoolIdError(presenter.getEntityMessage(resultEntity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date date, Date date1) {
        presenter.hideLoading();
        if (presenter.view != null) {
            ((SchoolIdView)presenter.view).showEmpty();
        }
    }
}
