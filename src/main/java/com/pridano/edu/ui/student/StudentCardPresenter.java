/*
 * Starts the two network requests of the student card screen, loading a card and uploading a head
 * image, and routes their results to StudentCardCallback and HeadImageCallback. Both requests
 * share the presenter's requestId, which lets onDestroy clear them together through ApiClient.
 * Each request method returns without sending anything once the presenter is destroyed.
 */
package com.pridano.edu.ui.student;

import app.client.api.ApiClient;

import android.content.Context;
import android.net.Uri;

import com.pridano.edu.R;
import com.pridano.edu.presenter.BasePresenter;
import com.pridano.edu.presenter.StudentCardView;

class StudentCardPresenter extends BasePresenter {
    final String uploadSuccessMessage;

    public StudentCardPresenter(Context context, StudentCardView view) {
        super(context, view);
        // Read once here, and shown by HeadImageCallback when the server sends no message.
        this.uploadSuccessMessage = context.getResources().getString(R.string.head_image_upload_success);
    }

    private void showProgress() {
        if (view != null) {
            ((StudentCardView) view).onRefreshStart();
        }
    }

    final void hideProgress() {
        if (view != null) {
            ((StudentCardView) view).onRefreshEnd();
        }
    }

    @Override
    protected void onDestroy() {
        ApiClient.with(context).clear(requestId);
    }

    public void loadStudentCard(String studentId, boolean showLoading) {
        if (isDestroyed()) {
            return;
        }

        showLoading();
        ApiClient.with(context).getStudentCard(requestId, studentId, showLoading, new StudentCardCallback(this));
    }

    public void uploadHeadImage(String studentId, Uri file) {
        if (isDestroyed()) {
            return;
        }

        showProgress();
        ApiClient.with(context).uploadHeadImage(requestId, studentId, file, new HeadImageCallback(this));
    }
}
