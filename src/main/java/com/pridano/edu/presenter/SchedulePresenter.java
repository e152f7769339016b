/*
 * Presenter contract for the schedule screen, split into separate loads for functions, attendance,
 * the weekly table and ad columns, each with a showLoading flag and two also with force, plus one
 * overall load by student id.
 */
package com.pridano.edu.presenter;

import android.content.Context;

import java.util.Calendar;

public abstract class SchedulePresenter extends BasePresenter<ScheduleView> {

  public SchedulePresenter(Context context, ScheduleView view) {
    super(context, view);
  }

  /**
   * Takes the same two flags that the table and ad loads use.
   */
  abstract public void setLoadingState(boolean showLoading, boolean force);

  // 功能列表.
  abstract public void loadFunctions(
      String classes,
      String studentId,
      boolean showLoading
  );

  // 考勤信息.
  abstract public void loadAttendance(
      String studentId,
      String className,
      boolean showLoading
  );

  // 课表安排.
  abstract public void loadScheduleTable(
      String studentId,
      Calendar startOfWeek,
      boolean force,
      boolean showLoading
  );

  // 广告.
  abstract public void loadAdColumns(String studentId, boolean force, boolean showLoading);

  abstract public void loadSchedule(String studentId);
}
