/*
 * Loads a student card through ApiClient, showing loading before each request and handing the
 * result to a StudentCardCallback that updates the view.
 */
package com.pridano.edu.ui.psy.archive;

import app.client.api.ApiClient;

import android.content.Context;

import com.pridano.edu.presenter.psy.StudentCardPresenter;
import com.pridano.edu.presenter.psy.StudentCardView;

/** 学生卡片加载 */
public class PsyArchivePresenter extends StudentCardPresenter {

    PsyArchivePresenter(Context context, StudentCardView view) {
        super(context, view);
    }

    @Override
    public void onDestroy() {
        // Clears ApiClient work held under the same requestId that loadStudentCard uses.
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void loadStudentCard(String studentID, boolean cache) {
        // No request starts once the presenter is destroyed.
        if(isDestroyed()) {
            return;
        }

        showLoading();
        ApiClient.with(context).getStudentCard(requestId, studentID, cache, new StudentCardCallback(this));
    }
}
