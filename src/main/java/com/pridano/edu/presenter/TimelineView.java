/*
 * Calendar screen callbacks: a tip taking error text, a hint, the timeline list for a week and the
 * warning list for a day, each with its Calendar.
 */
package com.pridano.edu.presenter;

import android.edu.business.domain.Timeline;
import android.edu.business.domain.TimelineWarning;

import java.util.Calendar;
import java.util.List;

public interface TimelineView extends BaseView {

  void showTip(String error);

  void showHint(String hint);

  /**
   * 显示校历信息.
   */
  void showTimeline(Calendar thatWeek, List<Timeline> timelineList);

  /**
   * 显示提醒信息.
   */
  void showWarnings(Calendar today, List<TimelineWarning> warningList);
}
