/*
 * Presenter for the leave details screen that sends two requests under the same requestId.
 * loadLeaveDetail shows the detail progress indicator and posts an undoLeave call whose reply goes
 * to CancelRequestCallback. notifyLeaveDetailResult shows the general loading indicator and
 * fetches the details into DetailsRequestCallback. Both return early once the presenter is
 * destroyed, and onDestroy hands requestId to the client's clear.
 */
package com.pridano.edu.ui.leave.details;

import android.content.Context;

import app.client.api.ApiClient;
import com.pridano.edu.presenter.leave.LeaveDetailPresenter;
import com.pridano.edu.presenter.leave.LeaveDetailView;

public class LeaveDetailsPresenter extends LeaveDetailPresenter {

    public LeaveDetailsPresenter(Context context, LeaveDetailView leaveDetailView) {
        super(context, leaveDetailView);
    }

    /**
     * Package-private so CancelRequestCallback can hide the indicator; the null check covers a
     * view that is already gone.
     */
    final void hideProgress() {
        if (view != null) {
            view.hideDetailLoading();
        }
    }

    private void showProgress() {
        if (view != null) {
            view.showDetailLoading();
        }
    }

    @Override
    public void loadLeaveDetail(String leaveID){
        if (isDestroyed()) {
            return;
        }
        showProgress();
        ApiClient.with(context).undoLeave(requestId,leaveID,new CancelRequestCallback(this));
    }

    @Override
    protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void notifyLeaveDetailResult(boolean forceTimeout, String leaveID) {
        if (isDestroyed()) {
            return;
        }

        showLoading();

        ApiClient.with(context).getLeaveDetails(
                requestId, leaveID,
                forceTimeout,
                new DetailsRequestCallback(this));
    }
}
