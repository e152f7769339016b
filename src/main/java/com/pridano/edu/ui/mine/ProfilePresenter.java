/*
 * Presenter behind the profile screen: setLoadingAvatar fetches the profile through ApiClient and
 * uploadAvatar sends a picked image. Each hands over a callback that reads view, hideProgress and
 * uploadSuccessMessage back from this instance.
 */
package com.pridano.edu.ui.mine;

import app.client.api.ApiClient;

import android.content.Context;
import android.net.Uri;

import com.pridano.edu.R;
import com.pridano.edu.presenter.AvatarPresenter;
import com.pridano.edu.presenter.ProfileView;

/**
 * Loads the signed-in user's profile and uploads a new avatar; both requests carry requestId so
 * onDestroy can clear them together.
 */
class ProfilePresenter extends AvatarPresenter {
    /**
     * Read from resources once here, so AvatarCallback can use it without a Context.
     */
    final String uploadSuccessMessage;

    ProfilePresenter(Context context, ProfileView view) {
        super(context, view);
        this.uploadSuccessMessage = context.getResources().getString(R.string.head_image_upload_success);
    }

    /**
     * Ends the refresh indicator that uploadAvatar started, and does nothing once the view is
     * gone.
     */
    final void hideProgress() {
        if (view != null) {
            view.onRefreshEnd();
        }
    }

    @Override
    public void setLoadingAvatar(boolean show) {
        // After destroy, the method returns before showing loading or starting a request.
        if (isDestroyed()) {
            return;
        }

        // Paired with hideLoading in ProfileCallback.
        showLoading();
        ApiClient.with(context).getProfile(requestId, show, new ProfileCallback(this));
    }

    @Override
    public void uploadAvatar(Uri resultUri) {
        if (isDestroyed()) {
            return;
        }

        // Paired with hideProgress in AvatarCallback.
        if (view != null) {
            view.onRefreshStart();
        }
        ApiClient.with(context).uploadAvatar(requestId, resultUri, new AvatarCallback(this));
    }

    @Override
    protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }
}
