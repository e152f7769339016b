/*
 * Presenter contract that binds a student by code, optionally showing loading, and reports to
 * BindStudentView.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class BindStudentPresenter extends BasePresenter<BindStudentView> {

  public BindStudentPresenter(Context context, BindStudentView view) {
    super(context, view);
  }

  /**
   * 获取绑定学生.
   */
  abstract public void bindStudent(String code, boolean showLoading);
}
