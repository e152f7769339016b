/*
 * Presenter that loads one homework's details through the API client and hands the reply to a
 * DetailsCallback bound to itself. Each request is tagged with requestId, so onDestroy can clear
 * the requests this presenter still has outstanding.
 */
package com.pridano.edu.ui.homework.details;

import app.client.api.ApiClient;

import android.content.Context;

import com.pridano.edu.presenter.homework.HomeworkDetailPresenter;
import com.pridano.edu.presenter.homework.HomeworkDetailView;

public class DetailsPresenter extends HomeworkDetailPresenter {
    DetailsPresenter(final Context context, final HomeworkDetailView view) {
        super(context, view);
    }

    @Override
    protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void notifyHomeworkResult(boolean force, final String homeworkID) {
        // Calls after destroy are ignored. showLoading blocks new pulls until the callback
        // hides loading.
        if (isDestroyed()) {
            return;
        }

        showLoading();
        // force is passed through unchanged. The fragment always passes false.
        ApiClient.with(context).getHomeworkDetails(requestId, force, homeworkID, new DetailsCallback(this));
    }
}
