/*
 * Turns the course resources response into calls on the presenter's view. Each outcome first calls
 * finishLoading with the showLoading flag the load started with. An OK response then shows the
 * courses, while a failure or a null or not-OK response shows an error message. Unauthorized shows
 * the plain empty state.
 */
package com.pridano.edu.ui.course;

import android.edu.business.domain.CourseResources;
import android.network.resty.domain.ListEntity;

import app.net.client.ApiClient.AuthCallback;

import java.util.Date;

class LoadCallback extends AuthCallback<ListEntity<CourseResources>> {

  final CoursePresenter presenter;
  final boolean         showLoading;

  LoadCallback(CoursePresenter presenter, boolean showLoading) {
    this.presenter = presenter;
    this.showLoading = showLoading;
  }

  @Override
  public void onError(Throwable e) {
    presenter.finishLoading(showLoading);
    // The view may be gone by the time the response arrives, so every outcome checks it first.
    if (presenter.view != null) {
      presenter.view.showCourseError(presenter.getErrorMessage(e));
    }
  }

  @Override
  public void onSuccess(Date requestAt, Date responseAt, ListEntity<CourseResources> response) {
    presenter.finishLoading(showLoading);
    if (response != null && response.isOK()) {
      if (presenter.view != null) {
        presenter.view.showCourses(response.result);
      }
    } else {
      if (presenter.view != null) {
        presenter.view.showCourseError(presenter.getEntityMessage(response));
      }
    }
  }

  @Override
  public void onUnauthorized(Date requestAt, Date responseAt) {
    presenter.finishLoading(showLoading);
    if (presenter.view != null) {
      presenter.view.showEmpty();
    }
  }
}
