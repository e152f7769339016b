/*
 * Looks up a student by a scanned code. bindStudent returns at once after destroy; otherwise it
 * starts loading and asks the API client for bind info under requestId, which onDestroy uses to
 * cancel the call. BindResultObserver receives the reply.
 */
package com.pridano.edu.ui.scan;

import android.content.Context;

import app.client.api.ApiClient;
import com.pridano.edu.presenter.BindStudentPresenter;
import com.pridano.edu.presenter.BindStudentView;

public class BindPresenter extends BindStudentPresenter {
  public BindPresenter(Context context, BindStudentView view) {
    super(context, view);
  }

  @Override
  protected void onDestroy() {
    ApiClient.with(context).clear(requestId);
  }

  @Override
  public void bindStudent(String studentCode, boolean showLoading) {
    if (isDestroyed()) {
      return;
    }

    startLoading(showLoading);
    ApiClient.with(context).getBindStudentInfo(requestId,
        studentCode,
        new BindResultObserver(this, showLoading));
  }
}
