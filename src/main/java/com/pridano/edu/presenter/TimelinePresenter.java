/*
 * Presenter contract for the school calendar: loads timeline entries for the week starting at a
 * given Calendar and warnings for a given day, each optionally showing loading.
 */
package com.pridano.edu.presenter;

import android.content.Context;

import java.util.Calendar;

public abstract class TimelinePresenter extends BasePresenter<TimelineView> {

  public TimelinePresenter(Context context, TimelineView view) {
    super(context, view);
  }

  /**
   * 加载校历数据.
   */
  public abstract void loadTimeline(String studentId, Calendar startOfWeek, boolean showLoading);

  /**
   * 加载提醒数据.
   */
  public abstract void loadWarnings(String studentId, Calendar today, boolean showLoading);
}
