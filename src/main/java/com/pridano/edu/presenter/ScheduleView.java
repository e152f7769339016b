/*
 * Schedule screen callbacks: one error method per area (load, functions, attendance, schedule,
 * time, banner), a general message, results for functions, attendance, the schedule table and an
 * ad column, and a titled dialog.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.AdColumn;
import android.edu.business.domain.Attendance;
import android.edu.business.domain.FunctionItem;
import android.edu.business.domain.ScheduleTable;

import java.util.List;

public interface ScheduleView extends BaseView {

  void showLoadError(String hint);

  void showFunctionError(String hint);

  void showAttendanceError(String hint);

  void showScheduleError(String hint);

  void showTimeError(String hint);

  void showBannerError(String hint);

  void showMessage(String hint);

  void showFunctions(List<FunctionItem> functions);

  void showAttendance(List<Attendance> attendances);

  void showScheduleTable(ScheduleTable scheduleTable);

  void showAdColumn(AdColumn adColumn);

  void showDialog(String title, String content);
}
