/*
 * Receives the outcome of the photo upload started by ZonePublishPresenter and reports it to the
 * presenter's view when one is attached, and also in a short toast. Every path first hides the
 * loading indicator that was shown when the upload began. Success needs a non-null entity whose
 * isOK is true; a null entity or one that is not OK goes to the error branch.
 */
package com.pridano.edu.ui.message.zone;

import app.net.client.ApiClient;

import android.network.resty.domain.Entity;
import android.widget.Toast;

import java.util.Date;

class UploadCallback extends ApiClient.AuthCallback<Entity> {
    final ZonePublishPresenter presenter;

    UploadCallback(ZonePublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable error) {
        presenter.hideLoading();
        if (null != presenter.view) {
            presenter.view.showUploadError(presenter.getErrorMessage(error));
        }
        // The toast uses the application context and is shown even when no view is attached.
        Toast.makeText(presenter.context.getApplicationContext(), presenter.getErrorMessage(error), Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onSuccess(Date started, Date ended, Entity entity) {
        presenter.hideLoading();
        if (null != entity && entity.isOK()) {
            if (null != presenter.view) {
                presenter.view.showUploadSuccess(entity.msg);
            }
            Toast.makeText(presenter.context.getApplicationContext(), entity.msg, Toast.LENGTH_SHORT)
                    .show();
        } else {
            if (null != presenter.view) {
                presenter.view.showUploadError(presenter.getEntityMessage(entity));
            }
            // A null entity still reaches the view through getEntityMessage, but it gets no toast
            // because it has no msg to show.
            if (null != entity) {
                Toast.makeText(presenter.context.getApplicationContext(), entity.msg, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    @Override
    public void onUnauthorized(Date started, Date ended) {
        presenter.hideLoading();
        if (null != presenter.view) {
            // An unauthorized reply is shown as the view's empty state, with no toast.
            presenter.view.showEmpty();
        }
    }
}
