/*
 * Turns the student card response into view updates. Every outcome first hides loading, then shows
 * the card, an error message or the empty state, and skips the view when the presenter's view is
 * null.
 */
package com.pridano.edu.ui.psy.archive;

import android.edu.business.domain.StudentCard;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class StudentCardCallback extends AuthCallback<ResultEntity<StudentCard>> {

    final PsyArchivePresenter presenter;

    StudentCardCallback(PsyArchivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideLoading();

        if(presenter.view != null) {
            presenter.view.showError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date requested, Date received, ResultEntity<StudentCard> entity) {
        presenter.hideLoading();

        // A null entity and one that is not OK both go to getEntityMessage, so that method
        // receives null in the first case.
        if(entity != null && entity.isOK()) {
            if(presenter.view != null) {
                presenter.view.showStudentCard(entity.result);
            }
        } else {
            if(presenter.view != null) {
                presenter.view.showError(presenter.getEntityMessage(entity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date requested, Date received) {
        // An unauthorized response shows the empty state rather than an error.
        presenter.hideLoading();

        if(presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
