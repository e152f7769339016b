/*
 * Receives the result of the avatar upload started by ProfilePresenter.uploadAvatar and reports it
 * to the presenter's view. Each of the three outcomes first calls hideProgress and then checks
 * view for null, because the view may be gone by the time the reply arrives.
 */
package com.pridano.edu.ui.mine;

import android.edu.business.domain.HeadImage;
import android.network.resty.domain.ResultEntity;
import android.text.TextUtils;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

/**
 * Handles the avatar upload reply; every outcome ends the progress started in uploadAvatar.
 */
class AvatarCallback extends AuthCallback<ResultEntity<HeadImage>> {
    final ProfilePresenter presenter;

    AvatarCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideProgress();
        if (presenter.view != null) {
            presenter.view.showHeadImageError(presenter.getErrorMessage(e));
        }
    }

    @Override
    public void onSuccess(Date sent, Date received, ResultEntity<HeadImage> entity) {
        presenter.hideProgress();
        if (entity != null && entity.isOK()) {
            if (presenter.view != null) {
                // An empty server message falls back to the localized success text that the
                // presenter read once in its constructor.
                presenter.view.showProfileHeadImage(entity.result, TextUtils.isEmpty(entity.msg) ? presenter.uploadSuccessMessage : entity.msg);
            }
        } else {
            if (presenter.view != null) {
                presenter.view.showHeadImageError(presenter.getEntityMessage(entity));
            }
        }
    }

    @Override
    public void onUnauthorized(Date sent, Date received) {
        presenter.hideProgress();
        if (presenter.view != null) {
            // An unauthorized reply shows the empty state rather than an error message.
            presenter.view.showEmpty();
        }
    }
}
