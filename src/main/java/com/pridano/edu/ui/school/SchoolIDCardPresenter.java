/*
 * Loads a student's school ID card through the API client under this presenter's request id and
 * reports to the view through SchoolIDCardCallback. A load requested after destroy is dropped, and
 * onDestroy clears the request under that id.
 */
package com.pridano.edu.ui.school;

import android.content.Context;

import app.client.api.ApiClient;

import com.pridano.edu.presenter.SchoolIdPresenter;
import com.pridano.edu.presenter.SchoolIdView;

class SchoolIDCardPresenter extends SchoolIdPresenter {
    public SchoolIDCardPresenter(Context context, SchoolIdView view) {
        super(context, view);
    }

    @Override
    protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    @Override
    public void loadSchoolIdCard(String studentID, boolean isRefresh) {
        if (isDestroyed()) return;
        // Loading is shown before the request is sent, and the callback hides it on every outcome.
        showLoading();
        ApiClient.with(context).getSchoolIdCard(requestId, studentID, isRefresh, new SchoolIDCardCallback(this));
    }
}
