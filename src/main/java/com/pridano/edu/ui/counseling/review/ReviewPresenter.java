/*
 * Sends the review screen's three API requests under the presenter's requestId, each with a
 * callback that reports back to the view. Each request method returns early once the presenter is
 * destroyed. The detail and advise requests show loading first, while the progress request runs
 * without a loading indicator. onDestroy clears the client's requests for requestId.
 */
package com.pridano.edu.ui.counseling.review;

import app.client.api.ApiClient;

import android.content.Context;

import com.pridano.edu.mvp.counseling.ReferDetailPresenter;
import com.pridano.edu.mvp.counseling.ReferDetailView;

public class ReviewPresenter extends ReferDetailPresenter {

    ReviewPresenter(Context context, ReferDetailView view) {
        super(context, view);
    }

    @Override
    public void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void getReferDetail(boolean refresh, String id) {
        if (isDestroyed()) {
            return;
        }

        showLoading();

        ApiClient.with(context).getReferDetail(requestId, refresh, id, new ReferDetailCallback(this));
    }

    @Override
    public void notifyProgressResult(boolean refresh, String id) {
        if (isDestroyed()) {
            return;
        }

        ApiClient.with(context).getReferProgress(requestId, refresh, id, new ReferProgressCallback(this));
    }

    @Override
    public void getReferProgress(String adviseID) {
        if (isDestroyed()) {
            return;
        }

        showLoading();

        // Despite the method's name, this requests the advise detail for adviseID;
        // AdviseDetailCallback handles the response.
        ApiClient.with(context).getAdviseDetail(requestId, adviseID, new AdviseDetailCallback(this));
    }
}
