/*
 * Leave screen callbacks: records and more records, each with a more flag, a no-records state, and
 * separate errors for loading and loading more.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.leave.LeaveRecord;

import java.util.List;

public interface LeaveView extends BaseView {

  void showLeaveRecords(List<LeaveRecord> leaveRecords, boolean more);

  void showMoreLeaveRecords(List<LeaveRecord> leaveRecords, boolean more);

  void showLoadError(String msg);

  void showNoRecords();

  void showLoadMoreError(String msg);
}
