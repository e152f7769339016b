/*
 * Receives the student card load result and hands it to the presenter's StudentCardView while one
 * is attached. Every outcome first ends the loading state through the presenter's hideLoading,
 * matching the showLoading call that started the request.
 */
package com.pridano.edu.ui.student;

import android.edu.business.domain.StudentCard;
import android.network.resty.domain.ResultEntity;

import app.net.client.ApiClient.AuthCallback;
import com.pridano.edu.presenter.StudentCardView;

import java.util.Date;

class StudentCardCallback extends AuthCallback<ResultEntity<StudentCard>> {
    final StudentCardPresenter presenter;

    StudentCardCallback(StudentCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideLoading();
        // Errors are shown as text in the name slot of the card.
        if (presenter.view != null) {
            ((StudentCardView) presenter.view).showName(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date argueDate, Date updateDate, ResultEntity<StudentCard> entity) {
        presenter.hideLoading();
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                ((StudentCardView) presenter.view).showStudentCard(entity.result);
            }
        } else {
            // A null entity counts as a failure, like a non-OK result, and its message comes from
            // getEntityMessage.
            if (presenter.view != null) {
                ((StudentCardView) presenter.view).showName(presenter.getEntityMessage(entity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date argueDate, Date updateDate) {
        presenter.hideLoading();
        // Unauthorized responses leave the card empty instead of showing a message.
        if (presenter.view != null) {
            ((StudentCardView) presenter.view).showEmpty();
        }
    }
}
