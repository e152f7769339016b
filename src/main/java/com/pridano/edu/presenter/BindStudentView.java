/*
 * Receives the bound student's info on success or an error message.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.BindStudentInfo;

/**
 * 绑定学生.
 */
public interface BindStudentView extends BaseView {

  void showBindStudentInfo(BindStudentInfo resources);

  void showBindError(String message);
}
