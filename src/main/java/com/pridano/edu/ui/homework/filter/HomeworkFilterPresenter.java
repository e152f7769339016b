/*
 * Presenter for the filter screen that fetches homework subjects through the API client under its
 * own request id. HomeworkSubjectCallback delivers the reply back to the view.
 */
package com.pridano.edu.ui.homework.filter;

import android.content.Context;

import app.client.api.ApiClient;

import com.pridano.edu.presenter.homework.SubjectPresenter;
import com.pridano.edu.presenter.homework.SubjectView;

public class HomeworkFilterPresenter extends SubjectPresenter {

    HomeworkFilterPresenter(Context context,
                            SubjectView view) {
        super(context, view);
    }

    @Override
    protected void onDestroy() {
        // cancel pending requests.
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void notifySubjectResult(boolean bindMQTT, String subjectId) {
        // Skipped after destruction, because onDestroy has already cleared the pending requests
        // under this request id.
        if (isDestroyed()) {
            return;
        }

        showLoading();

        ApiClient.with(context).getHomeworkSubjects(requestId, bindMQTT, subjectId, new HomeworkSubjectCallback(this));
    }
}
