/*
 * Routes the reply of a profile request to the presenter's profile view. Every outcome first hides
 * loading. A success with an OK entity shows the profile, while any other reply or an error shows
 * an error message. An unauthorized reply shows the empty state. Each view call is skipped once
 * the view is null.
 */
package com.pridano.edu.ui.mine;

import android.edu.business.domain.Profile;
import android.network.resty.domain.ResultEntity;

import java.util.Date;

import app.net.client.ApiClient.AuthCallback;

import com.pridano.edu.presenter.ProfileView;

class ProfileCallback extends AuthCallback<ResultEntity<Profile>> {
    final ProfilePresenter presenter;

    ProfileCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable t) {
        presenter.hideLoading();
        if (presenter.view != null) {
            ((ProfileView) presenter.view).showProfileError(presenter.getErrorMessage(t));
        }
    }

    @Override
    public void onSuccess(Date sent, Date received, ResultEntity<Profile> result) {
        presenter.hideLoading();
        // A null result and a non-OK entity both take the error branch, and getEntityMessage
        // receives the result even when it is null.
        if ((result != null) && result.isOK()) {
            if (presenter.view != null) {
                ((ProfileView) presenter.view).showProfile(result.result);
            }
        } else {
            if (presenter.view != null) {
                ((ProfileView) presenter.view).showProfileError(presenter.getEntityMessage(result));
            }
        }
    }

    @Override
    public void onUnauthorized(Date sent, Date received) {
        presenter.hideLoading();
        if (presenter.view != null) {
            ((ProfileView) presenter.view).showEmpty();
        }
    }
}
