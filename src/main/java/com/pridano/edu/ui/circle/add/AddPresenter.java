/*
 * Sends an add-friend request for a student and shows one of two progress indicators around it.
 * submitInfo chooses the refresh indicator when showProgress is true and the loading one
 * otherwise. It then hands ApiClient a RequestCallback carrying the same flag, so finishLoading
 * later hides the matching indicator.
 */
package com.pridano.edu.ui.circle.add;

import android.content.Context;

import app.client.api.ApiClient;
import com.pridano.edu.presenter.SubmitPresenter;
import com.pridano.edu.presenter.SubmitView;

class AddPresenter extends SubmitPresenter {

	AddPresenter(Context context, SubmitView view) {
		super(context, view);
	}

	private void hideRefresh() {
		if (view != null) {
			view.onRefreshEnd();
		}
	}

	private void showRefresh() {
		if (view != null) {
			view.onRefreshStart();
		}
	}

	@Override
	public void finishLoading(boolean showProgress) {
		if (showProgress) {
			hideRefresh();
		} else {
			hideLoading();
		}
	}

	@Override
	protected void startLoading(boolean showProgress) {
		if (showProgress) {
			showRefresh();
		} else {
			showLoading();
		}
	}

	@Override
	protected void onDestroy() {
		// Clears whatever ApiClient holds under this presenter's requestId when the presenter is
		// destroyed.
		ApiClient.with(context).clear(this.requestId);
	}

	@Override
	public void submitInfo(String studentId, int sex, String call, String phone, boolean showProgress) {
		// Once destroyed, no indicator is shown and no request is sent.
		if (isDestroyed()) {
			return;
		}
		startLoading(showProgress);
		ApiClient.with(context).addFriend(this.requestId, studentId, sex, call, phone, new RequestCallback(this, showProgress));
	}
}
