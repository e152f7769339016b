/*
 * Binds the schedule layout's views to ScheduleFragment. The constructor looks each view up by ID,
 * assigns it to the fragment's field, and attaches click listeners to the today label and the
 * error view. unbind reverses all of this and may be called only once.
 */
package com.pridano.edu.ui.schedule;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.calendar.CalendarDecorView;
import android.ui.calendar.design.CollapsingCalendarView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ScheduleFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View todayView;

  private View errorView;

  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the layout lacks the ID. The description string names clickToday
    // as this view's handler.
    View view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'clickToday'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", TextView.class);
    todayView = view;
    view.setOnClickListener(new TodayClickListener(this, target));
    target.calendarDecorView = Utils.findRequiredViewAsType(source, R.id.calendar_decor_view, "field 'calendarDecorView'", CalendarDecorView.class);
    target.collapsingCalendarView = Utils.findRequiredViewAsType(source, R.id.collapsing_calendar_view, "field 'collapsingCalendarView'", CollapsingCalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The error view gets no field, only a click listener; its description names
    // clickScheduleError.
    view = Utils.findRequiredView(source, R.id.schedule_error, "method 'clickScheduleError'");
    errorView = view;
    view.setOnClickListener(new ScheduleErrorClickListener(this, target));
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.today = null;
    target.calendarDecorView = null;
    target.collapsingCalendarView = null;
    target.recyclerView = null;
    target.multipleRefreshLayout = null;
    target.appbar = null;

    // Detaching the listeners stops these views from keeping the listener objects, and through
    // them the fragment, reachable.
    todayView.setOnClickListener(null);
    todayView = null;
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
