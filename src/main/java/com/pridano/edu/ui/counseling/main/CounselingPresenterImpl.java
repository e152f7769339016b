/*
 * Fetches counseling data for one student through ApiClient under the presenter's requestId;
 * results return through CounselingRequestCallback. onDestroy clears whatever ApiClient holds
 * under that same requestId.
 */
package com.pridano.edu.ui.counseling.main;

import android.content.Context;

import app.client.api.ApiClient;
import com.pridano.edu.mvp.counseling.CounselingPresenter;
import com.pridano.edu.mvp.counseling.CounselingView;

public class CounselingPresenterImpl extends CounselingPresenter {
    CounselingPresenterImpl(Context context, CounselingView view) {
        super(context, view);
    }

    @Override
    public void notifyResult(boolean cache, String studentID) {
        // Calls after destruction return early, so no loading indicator is shown and no request is
        // started.
        if(isDestroyed())
            return;

        showLoading();
        ApiClient.with(context).getCounseling(requestId, studentID, cache, new CounselingRequestCallback(this));
    }

    @Override
    public void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }
}
