/*
 * Loads course resources for a student through ApiClient under the presenter's request id, and on
 * destroy clears requests under that id. A destroyed presenter ignores loads. LoadCallback
 * receives showLoading so it can end the loading state that startLoading began.
 */
package com.pridano.edu.ui.course;

import android.content.Context;

import app.client.api.ApiClient;

import com.pridano.edu.presenter.CourseView;

public class CoursePresenter extends com.pridano.edu.presenter.CoursePresenter {

  public CoursePresenter(Context context, CourseView view) {
    super(context, view);
  }

  @Override
  protected void onDestroy() {
    ApiClient.with(context).clear(requestId);
  }

  /**
   * 获取课程列表
   */
  @Override
  public void loadCourses(String studentID, boolean refresh, boolean showLoading) {
    if (isDestroyed()) {
      return;
    }

    startLoading(showLoading);
    ApiClient.with(context).getCourseResources(requestId, studentID, refresh, new LoadCallback(this, showLoading));
  }
}
