/*
 * Handles the add-friend response for AddPresenter. Each outcome first calls finishLoading with
 * the showProgress flag that started the loading, so the matching indicator is hidden. It then
 * reports to the view only if the view is still set.
 */
package com.pridano.edu.ui.circle.add;

import android.network.resty.domain.Entity;

import app.logging.Logger;
import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class RequestCallback extends AuthCallback<Entity> {
	final AddPresenter presenter;
	final boolean showProgress;

	RequestCallback(AddPresenter presenter, boolean showProgress) {
		this.presenter = presenter;
		this.showProgress = showProgress;
	}

	@Override
	public void onUnauthorized(Date requestAt, Date responseAt) {
		presenter.finishLoading(showProgress);
		if (presenter.view != null) {
			// An unauthorized response shows the empty state, not a submit error.
			presenter.view.showEmpty();
		}
	}

	@Override
	public void onError(Throwable throwable) {
		presenter.finishLoading(showProgress);
		Logger.logError(throwable);
		if (presenter.view != null) {
			presenter.view.showSubmitError(presenter.getErrorMessage(throwable));
		}
	}

	@Override
	public void onSuccess(Date requestAt, Date responseAt, Entity entity) {
		presenter.finishLoading(showProgress);
		if (presenter.view != null) {
			// A null entity or one that is not OK is reported as an error using getEntityMessage.
			if (entity != null && entity.isOK()) {
				presenter.view.showSubmitSuccess(entity.msg);
			} else {
				presenter.view.showSubmitError(presenter.getEntityMessage(entity));
			}
		}
	}
}
