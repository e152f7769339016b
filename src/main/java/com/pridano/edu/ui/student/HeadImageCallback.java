/*
 * Receives the result of a head image upload started by StudentCardPresenter and reports it to the
 * presenter's StudentCardView, if one is still attached. Each outcome first ends the refresh
 * indicator through hideProgress. It then shows either the uploaded image with a message or a
 * failure text.
 */
package com.pridano.edu.ui.student;

import android.edu.business.domain.HeadImage;
import android.network.resty.domain.ResultEntity;
import android.text.TextUtils;

import app.net.client.ApiClient.AuthCallback;
import com.pridano.edu.presenter.StudentCardView;

import java.util.Date;

class HeadImageCallback extends AuthCallback<ResultEntity<HeadImage>> {
    final StudentCardPresenter presenter;

    HeadImageCallback(StudentCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideProgress();
        if (presenter.view != null) {
            ((StudentCardView) presenter.view).showIdNumber(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date argueDate, Date updateDate, ResultEntity<HeadImage> entity) {
        presenter.hideProgress();
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                ((StudentCardView) presenter.view).showHeadImage(entity.result, TextUtils.isEmpty(entity.msg) ? presenter.uploadSuccessMessage : entity.msg);
            }
        } else {
            // A null entity counts as a failure, like a non-OK result, and the text from
            // getEntityMessage goes into the id number slot.
            if (presenter.view != null) {
                ((StudentCardView) presenter.view).showIdNumber(presenter.getEntityMessage(entity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date argueDate, Date updateDate) {
        presenter.hideProgress();
        // An unauthorized response clears the card to its empty state instead of showing a
        // message.
        if (presenter.view != null) {
            ((StudentCardView) presenter.view).showEmpty();
        }
    }
}
