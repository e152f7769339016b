/*
 * Presenter contract for leave: submit for a student, load the record list with loading and hint
 * flags, and load one detail by code.
 */
package com.pridano.edu.presenter;

import android.content.Context;

public abstract class LeavePresenter extends BasePresenter<LeaveView> {

  public LeavePresenter(Context context, LeaveView view) {
    super(context, view);
  }

  abstract public void submitLeave(String studentId, boolean showLoading);

  abstract public void loadLeaveRecords(String studentId, boolean showLoading, boolean showHint);

  abstract public void loadLeaveDetail(String code);
}
