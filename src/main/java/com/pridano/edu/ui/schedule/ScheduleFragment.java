/*
 * Shows one student's daily timeline under a collapsible calendar. ScheduleFragment_ViewBinding
 * assigns the views and onViewCreated configures them. onActivityCreated runs after that: it
 * restores the student and the selected date, creates SchedulePresenter and moves the calendar to
 * the date. The presenter reports back through the TimelineView methods, with showTimeline filling
 * the list only for the selected date. A notification receiver is registered in onActivityCreated
 * and unregistered in onDestroyView, and an AtomicBoolean keeps the two calls paired.
 */
package com.pridano.edu.ui.schedule;

import android.edu.business.domain.Student;
import android.edu.business.domain.Timeline;
import android.edu.business.domain.TimelineWarning;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.calendar.CalendarDecorView;
import android.ui.calendar.CalendarPagerAdapter;
import android.ui.calendar.DecorAdapter;
import android.ui.calendar.util.CalendarUtils;
import android.ui.calendar.design.CollapsingCalendarView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import app.push.NotificationReceiver;
import app.stats.PageHitBuilder;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import app.widget.refresh.RefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.base.PushAwareFragment;
import com.pridano.edu.presenter.TimelinePresenter;
import com.pridano.edu.presenter.TimelineView;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.pridano.edu.R;

/**
 * Timeline layout
 */
@Route(path = "/push/Schedule")
public class ScheduleFragment extends PushAwareFragment implements TimelineView,
    PageHitBuilder.PageNameProvider {
  /**
   * ScheduleFragment_ViewBinding assigns these views and its unbind sets them back to null. That
   * is why the methods that can run afterwards check them for null.
   */
  AppBarLayout appbar;
  CollapsingCalendarView collapsingCalendarView;
  MultipleRefreshLayout multipleRefreshLayout;
  RecyclerView recyclerView;
  int pendingMode;
  Toolbar toolbar;
  TextView title;
  TextView today;
  CalendarDecorView calendarDecorView;
  final Calendar startDate = CalendarUtils.today();
  // Selected date
  final Calendar selectedDate = CalendarUtils.today();
  // Current student id
  String studentID;
  // Whether the receiver is registered
  private final AtomicBoolean calendarRegistered = new AtomicBoolean(false);
  // Loads the timeline data
  TimelinePresenter presenter;
  // Day warnings
  private CalendarDayAdapter warningDecorator;

  /**
   * Created in onViewCreated and null before then, so resetTimeline and showTimeline check it
   * first.
   */
  private TimelineAdapter timelineAdapter;

  /**
   * Empties the list and switches the refresh layout to its error state. showTip calls it, so any
   * tip leaves an empty list behind the error view.
   */
  private void resetTimeline() {
    if (timelineAdapter != null) {
      timelineAdapter.clear();
      timelineAdapter.notifyDataSetChanged();
    }

    if (multipleRefreshLayout != null) {
      multipleRefreshLayout.showError();
    }
  }

  /**
   * A running pull-to-refresh is only finished, and any overlays stay as they are. Otherwise
   * refreshing is enabled again and whichever loading, error or empty overlay is showing is
   * hidden.
   */
  @Override
  public void hideLoading() {
    super.hideLoading();

    if (multipleRefreshLayout != null) {
      if (multipleRefreshLayout.isRefreshing()) {
        // Stop the pull-to-refresh state
        multipleRefreshLayout.finishRefresh();
      } else {
        multipleRefreshLayout.setEnabled(true);

        if (multipleRefreshLayout.isLoading()) {
          multipleRefreshLayout.hideLoadingView();
        }

        if (multipleRefreshLayout.isError()) {
          multipleRefreshLayout.hideError();
        }

        if (multipleRefreshLayout.isEmpty()) {
          multipleRefreshLayout.hideEmpty();
        }
      }
    }
  }

  /**
   * Retry from the error view: hides the error and reloads the current student's timeline for
   * selectedDate. It does nothing until onActivityCreated has created the presenter.
   */
  void clickScheduleError() {
    if (presenter != null) {
      if (multipleRefreshLayout != null) {
        multipleRefreshLayout.hideError();
      }

      presenter.loadTimeline(studentID, selectedDate, false);
    }
  }

  void clickToday() {
    if (collapsingCalendarView != null) {
      collapsingCalendarView.goToToday(true);
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_schedule;
  }

  @Override
  public void showTip(String message) {
    // The message itself is never shown; the timeline is reset to the error state instead.
    resetTimeline();
  }

  @Override
  public String getPageName() {
    return getString(R.string.schedule_title);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Saved state wins over arguments. Without saved state, arguments must be set and carry
    // studentID (the home grid's route callback) or the student (More's route callback).
    Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
    // The key's case depends on the source. onSaveInstanceState writes "studentId", while
    // arguments carry "studentID". For example, after a restore the bundle is savedInstanceState
    // and the lookup uses "studentId".
    studentID = bundle.getString(savedInstanceState != null ? "studentId" : "studentID");
    // onSaveInstanceState here writes no "student" key. So this fallback applies to arguments, and
    // only when they lack studentID.
    Student student = (Student) bundle.getSerializable("student");
    if (studentID == null && student != null) {
      studentID = student.studentID;
    }

    presenter = new SchedulePresenter(getContext(), this);

    // selectedDate is final, so a restored date is copied into it. Only year, month and day
    // change; the time fields from CalendarUtils.today() stay. This matters because showTimeline
    // compares exact millisecond values.
    Calendar date = savedInstanceState != null ? (Calendar) savedInstanceState.getSerializable(
        "extra_selected_date") : null;
    if (date != null) {
      selectedDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE));
    }

    collapsingCalendarView.goToDate(selectedDate, true);
    // compareAndSet registers the receiver once, even if this runs again before onDestroyView. The
    // same flag in onDestroyView unregisters only a receiver that was registered.
    if (calendarRegistered.compareAndSet(false, true)) {
      NotificationReceiver.register(getContext(), networkListener);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (presenter != null) {
      presenter.destroy();
    }

    if (calendarRegistered.compareAndSet(true, false)) {
      NotificationReceiver.unregister(getContext(), networkListener);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stored under "studentId", the key that onActivityCreated reads when it restores.
    outState.putSerializable("studentId", studentID);

    if (selectedDate != null) {
      outState.putSerializable("extra_selected_date", selectedDate);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    toolbar.setNavigationOnClickListener(navigationClickListener);

    multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
    multipleRefreshLayout.setOnRefreshListener(refreshListener);

    // Attach the custom behavior to the app bar
    CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
    coordinatorParams.setBehavior(appBarBehavior);
    appbar.setLayoutParams(coordinatorParams);
    appbar.addOnOffsetChangedListener(appBarOffsetListener);

    multipleRefreshLayout.setRefreshFilter(refreshFilter);

    // Set week header
    DecorAdapter weekAdapter = calendarDecorView.createDecorAdapter();
    // Sunday first matches setFirstDayOfWeek on the calendar below, so the weekday labels line up
    // over the same day columns.
    weekAdapter.setFirstDayOfWeek(Calendar.SUNDAY);
    weekAdapter.setDecorator(new WeekHeaderAdapter());
    weekAdapter.apply();

    // Set calendar
    warningDecorator = new CalendarDayAdapter(getContext());
    collapsingCalendarView.setRowHeightResource(R.dimen.calendar_row_height)
        .setFirstDayOfWeek(Calendar.SUNDAY)
        .setMinDate(1970, 1, 1)
        .setMaxDate(2170, 12, 31)
        .setCallback(callback)
        .setRenderer(warningDecorator)
        .apply();

    // Set timeline adapter
    timelineAdapter = new TimelineAdapter(getContext(), this);
    recyclerView.setHasFixedSize(true);

    LinearLayoutManager layoutManager = new ScheduleLayoutManager(this, getContext());
    recyclerView.setLayoutManager(layoutManager);
    layoutManager.setReverseLayout(false);
    layoutManager.setSmoothScrollbarEnabled(true);

    ImageLoaderBuilder decorationBuilder = new ImageLoaderBuilder(getContext());
    decorationBuilder.add(new TimelineItemDecoration(getContext()));
    recyclerView.addItemDecoration(decorationBuilder.build());
    recyclerView.setAdapter(timelineAdapter);

    timelineAdapter.notifyDataSetChanged();
  }

  @Override
  public void showHint(String message) {
    showToast(message);
  }

  @Override
  public void showWarnings(Calendar date, List<TimelineWarning> warnings) {
    // Only a non-empty list has any effect: its warnings are added to the day renderer and the
    // calendar selects that date. A null or empty list is ignored.
    if (warnings != null && !warnings.isEmpty()) {
      if (warningDecorator != null) {
        warningDecorator.addWarnings(date, warnings);
      }

      if (collapsingCalendarView != null) {
        collapsingCalendarView.selectDate(date);
      }
    }
  }

  @Override
  public void showTimeline(Calendar date, List<Timeline> timelineList) {
    // Results for any date other than the selected one are dropped, and loading stays shown. For
    // example, a reply for the 3rd that arrives after the user picked the 4th is ignored. The
    // check needs exact millisecond equality, so both calendars must carry the same time fields.
    if (date.getTimeInMillis() == selectedDate.getTimeInMillis()) {
      hideLoading();

      if (multipleRefreshLayout != null) {
        // A null list shows the error view and an empty list shows the empty view. Both return
        // early, leaving the adapter's earlier rows in place.
        if (timelineList == null) {
          multipleRefreshLayout.showError();
          return;
        } else if (timelineList.isEmpty()) {
          multipleRefreshLayout.showEmpty();
          return;
        }
      }

      if (timelineAdapter != null) {
        timelineAdapter.setTimelines(timelineList);
        timelineAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Field initializers run before the constructor body, and each listener is handed this fragment.
   * networkListener must stay the same instance so that register and unregister match.
   */
  private View.OnClickListener navigationClickListener = new BackClickListener(this);
  private final RefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);
  private final AppBarLayout.Behavior appBarBehavior = new CollapsingBehavior(this);
  private final AppBarLayout.OnOffsetChangedListener appBarOffsetListener = new OffsetChangeListener(this);
  private final RefreshLayout.RefreshFilter refreshFilter = new CollapseDragBehavior(this);
  private final CalendarPagerAdapter.OnDateSelectedListener callback = new CalendarListener(this);
  private final NotificationReceiver networkListener = new PushMessageReceiver(this);
}
