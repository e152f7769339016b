/*
 * Shows a student's homework for one day under a collapsible calendar, and reloads when the day
 * changes, on a pull-to-refresh or on a push notification. The lifecycle order matters. onAttach
 * reads a push message date. onViewCreated wires the views and moves selectedDate to that date.
 * onActivityCreated then overwrites it with any saved date, builds the presenter and moves the
 * calendar there. The presenter answers through the TimelineView callbacks showTimeline,
 * showTimelineWarnings, showError and hideLoading. These update the refresh layout, the calendar
 * renderer and the list adapter. Opening an item records its id, so that an OK return from the
 * details screen marks it read and reloads.
 */
package com.pridano.edu.ui.homework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.edu.business.domain.Student;
import android.edu.business.domain.TimelineWarning;
import android.edu.business.domain.homework.HomeworkDetails;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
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
import app.stats.PageHitBuilder.PageNameProvider;
import app.logging.Logger;
import app.widget.refresh.RefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.homework.TimelinePresenter;
import com.pridano.edu.presenter.homework.TimelineView;
import com.pridano.edu.ui.homework.details.DetailsDividerDecoration;
import com.pridano.edu.ui.homework.filter.HomeworkFilterFragment;
import com.pridano.edu.util.DateFormatUtil;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.pridano.edu.R;

/**
 * 作业
 */
@Route(path = "/push/Homework")
public class HomeworkFragment extends BaseFragment implements TimelineView, PageNameProvider {

    Toolbar toolbar;
    TextView calendarMonth;
    CalendarDecorView calendarDecorView;
    CollapsingCalendarView collapsingCalendarView;
    RecyclerView recyclerView;
    MultipleRefreshLayout multipleRefreshLayout;
    AppBarLayout appbar;

    Student student;

    /**
     * Both calendars are final and start at today. Later code changes them only in place through
     * set, so the references themselves never change. currentMonth gets only year and month,
     * copied from a restored push date.
     */
    final Calendar currentMonth = CalendarUtils.today();
    final Calendar selectedDate = CalendarUtils.today();

    TimelinePresenter presenter;

    /**
     * Renderer for per-day warning marks on the calendar. It is created in onViewCreated, filled
     * by showTimelineWarnings, and cleared on an empty result or when the view is destroyed.
     */
    WarningCalendarAdapter timelineWarnings;

    private HomeworkTimelineAdapter timelineAdapter;

    /**
     * Id of the last homework opened from the list. It is set by HomeworkItemClickListener and
     * used by markHomeworkRead after the details screen returns.
     */
    String homeworkID;

    /**
     * Compared in isCalendarCollapsed to tell whether the app bar has scrolled the calendar down
     * to its minimum height.
     */
    int verticalOffset;

    /**
     * Keeps push receiver registration paired. onActivityCreated flips it from false to true
     * before registering, and onDestroyView flips it back before unregistering. This prevents a
     * double register or an unmatched unregister within this class.
     */
    private final AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Time in milliseconds of the push that opened this screen, or 0 when the arguments carried
     * none.
     */
    private long messageDate;

    /**
     * These listener objects are built once with this fragment and attached to views in
     * onViewCreated, so the same instances are reused when the view is recreated.
     */
    private View.OnClickListener navigationClickListener = new ToolbarBackListener(this);

    private final HomeworkTimelineAdapter.OnItemClickListener itemClickListener = new HomeworkItemClickListener(this);

    private final RefreshLayout.OnRefreshListener refreshListener = new ReloadHomeworkListener(this);

    private final AppBarLayout.Behavior appbarBehavior = new CalendarScrollBehavior(this);

    private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarOffsetListener(this);

    private final RefreshLayout.RefreshFilter refreshFilter = new CalendarCanDragBehavior(this);

    private final CalendarPagerAdapter.OnDateSelectedListener callback = new CalendarSelectListener(this);

    private final NotificationReceiver timelineListener = new HomeworkPushReceiver(this);

    /**
     * Needs both the list and its adapter to exist. The adapter itself ignores a null or empty id.
     */
    private void markHomeworkRead() {
        if (recyclerView != null && timelineAdapter != null) {
            timelineAdapter.markRead(this.homeworkID);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_homework;
    }

    //假设传进的是一个过去的推送，需要计算需要选择的日期
    private void restoreSelectedDate() {
        // 0 means no push date. Otherwise the time is formatted as yyyy-MM-dd and split into year,
        // month and day strings for parseDate.
        if (this.messageDate != 0) {
            String[] split = DateFormatUtil.formatPattern("yyyy-MM-dd", this.messageDate).split("-");

            Calendar date = parseDate(split);
            // Only year, month and day are copied, so selectedDate keeps its own time of day.
            // currentMonth receives the same year and month.
            HomeworkFragment.this.selectedDate.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

            HomeworkFragment.this.currentMonth.set(Calendar.YEAR, date.get(Calendar.YEAR));
            HomeworkFragment.this.currentMonth.set(Calendar.MONTH, date.get(Calendar.MONTH));
        }
    }

    /**
     * Runs on a presenter error: it empties the list and shows the error view. Each part is
     * skipped if it has not been created yet.
     */
    private void clearAndStopRefresh() {
        if (timelineAdapter != null) {
            timelineAdapter.clear();
            timelineAdapter.notifyDataSetChanged();
        }

        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    /**
     * Asks the presenter for warning marks for the given date. It does nothing until student and
     * presenter have been set in onActivityCreated.
     */
    final void loadHomeworkForDate(Calendar date) {
        if (HomeworkFragment.this.student != null && presenter != null) {
            HomeworkFragment.this.presenter.loadWarnings(HomeworkFragment.this.student.studentID, date, false);
        }
    }

    /**
     * Builds a calendar at midnight from year, month and day strings. Calendar months start at 0,
     * so a month string of 3 becomes 2. If there are fewer than three parts, or a part is not a
     * number, the date keeps the current day, apart from any field set before the failure. The
     * time is still cleared to midnight in every case.
     */
    private Calendar parseDate(String[] split) {
        Calendar instance = Calendar.getInstance();
        if (split != null && split.length >= 3) {

            try {
                instance.set(Calendar.YEAR, Integer.valueOf(split[0]));
                instance.set(Calendar.MONTH, Integer.valueOf(split[1]) - 1);
                instance.set(Calendar.DAY_OF_MONTH, Integer.valueOf(split[2]));
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance;
    }

    /**
     * Overwrites messageDate only when the key is present, so a missing key leaves it at 0.
     */
    private void readArguments(Bundle arguments) {
        if (arguments != null && arguments.containsKey("homework_msg_date")) {
            this.messageDate = arguments.getLong("homework_msg_date", 0L);
        }
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // After a pull-to-refresh, only the refresh animation is stopped. Otherwise the layout is
        // re-enabled and any loading, error or empty overlay is hidden so the list shows.
        if (multipleRefreshLayout != null) {
            if (multipleRefreshLayout.isRefreshing()) {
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

    void clickScheduleError() {
        // Retry from the error view: hides the error, then loads the timeline again for the
        // selected date.
        if (student != null && presenter != null) {
            if (multipleRefreshLayout != null) {
                multipleRefreshLayout.hideError();
            }
            // 重新加载
            presenter.loadTimeline(student.studentID, selectedDate, false);
        }
    }

    @Override
    public void showError(String msg) {
        // The message is ignored; the screen shows its own error state instead.
        clearAndStopRefresh();
    }

    void clickToday() {
        if (collapsingCalendarView != null) {
            collapsingCalendarView.goToToday(true);
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.homework_title);
    }

    void next() {
        // Steps the calendar by a week when it is fully collapsed, otherwise by a month.
        if (collapsingCalendarView != null) {
            if (isCalendarCollapsed(collapsingCalendarView)) {
                collapsingCalendarView.showNextWeek();
            } else {
                collapsingCalendarView.showNextMonth();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state is used when restoring and the arguments otherwise. Both hold the student
        // under the same key. The fragment therefore needs arguments when not restoring, since
        // data would otherwise be null.
        Bundle data = savedInstanceState != null
                ? savedInstanceState : getArguments();
        student = (Student) data.getSerializable("student");

        presenter = new HomeworkPresenter(getContext(), this);

        // 只有在恢复界面的情况下，savedInstanceState才非空，才能获取该值。
        Calendar selected = savedInstanceState != null
                ? (Calendar) savedInstanceState.getSerializable("extra_selected_date") : null;
        if (selected != null) {
            selectedDate.set(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        }
        // Runs after restoreSelectedDate in onViewCreated. The calendar therefore goes to the
        // saved date if restoring, else to the push date, else to today.
        collapsingCalendarView.goToDate(selectedDate, true);

        // Paired with the unregister in onDestroyView.
        if (registered.compareAndSet(false, true)) {
            NotificationReceiver.register(getContext(), timelineListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 11000 is the request code HomeworkItemClickListener uses to open homework details. Only
        // an OK result marks the opened item read and reloads the warnings for the selected day.
        switch (requestCode) {
            case 11000: {
                if (resultCode == Activity.RESULT_OK) {
                    markHomeworkRead();
                    loadHomeworkForDate(selectedDate);
                }
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read here so messageDate is set before onViewCreated calls restoreSelectedDate.
        readArguments(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.destroy();
        }

        if (timelineAdapter != null) {
            timelineAdapter.destroy();
        }

        if (timelineWarnings != null) {
            timelineWarnings.clear();
        }

        // Unregisters only if onActivityCreated registered, and resets the flag so the next view
        // can register again.
        if (registered.compareAndSet(true, false)) {
            NotificationReceiver.unregister(getContext(), timelineListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in onActivityCreated, so a recreated fragment gets back
        // the same student and day.
        outState.putSerializable("student", student);
        if (selectedDate != null) outState.putSerializable("extra_selected_date", selectedDate);
    }

    void onSelect() {
        Bundle args = new Bundle();
        args.putSerializable("current_student", student);

        IntentNavigator.openFragmentWithArgs(HomeworkFragment.this, HomeworkFilterFragment.class, args);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        toolbar.setNavigationOnClickListener(navigationClickListener);

        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));

        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // The app bar's scroll behavior is replaced through its CoordinatorLayout params;
        // setLayoutParams applies the change.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();

        params.setBehavior(appbarBehavior);

        appbar.setLayoutParams(params);

        appbar.addOnOffsetChangedListener(offsetChangedListener);

        multipleRefreshLayout.setRefreshFilter(refreshFilter);

        // Week headers start on Sunday, the same first day given to the calendar below, so header
        // columns line up with day cells.
        DecorAdapter decorAdapter = calendarDecorView.createDecorAdapter();
        decorAdapter.setFirstDayOfWeek(Calendar.SUNDAY);
        decorAdapter.setDecorator(new WeekHeaderDecorAdapter());
        decorAdapter.apply();


        timelineWarnings = new WarningCalendarAdapter(getContext());

        // The calendar uses timelineWarnings to draw each day and reports date selections to
        // callback.
        collapsingCalendarView
                .setRowHeightResource(R.dimen.calendar_row_height)
                .setFirstDayOfWeek(Calendar.SUNDAY)
                .setMinDate(1970, 1, 1)
                .setMaxDate(2170, 12, 31)
                .setCallback(callback)
                .setRenderer(timelineWarnings)
                .apply();

        timelineAdapter = new HomeworkTimelineAdapter(getContext(), this);
        timelineAdapter.setOnItemClickListener(itemClickListener);

        // A fixed size lets RecyclerView skip relaying itself out when only the adapter's content
        // changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new HomeworkLayoutManager(this, getContext());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.addItemDecoration(new DetailsDividerDecoration(getContext(), R.drawable.icon_divider));
        recyclerView.setAdapter(timelineAdapter);
        timelineAdapter.notifyDataSetChanged();

        // Must run after the views are set up. onActivityCreated, which runs later, may replace
        // this date with a saved one before moving the calendar.
        restoreSelectedDate();
    }

    void previous() {
        if (collapsingCalendarView != null) {
            if (isCalendarCollapsed(collapsingCalendarView)) {
                collapsingCalendarView.showPreviousWeek();
            } else {
                collapsingCalendarView.showPreviousMonth();
            }
        }
    }

    // 判断日历是否完成关闭了
    private boolean isCalendarCollapsed(CollapsingCalendarView collapsingCalendar) {
        // The app bar offset is zero when fully open and negative as it scrolls. The calendar
        // counts as collapsed once the offset reaches minus its height less its minimum height.
        // Example: a height of 600 and a minimum of 120 count as collapsed at an offset of -480 or
        // lower.
        return verticalOffset <= -(collapsingCalendar.getHeight() - ViewCompat.getMinimumHeight(collapsingCalendar));
    }

    @Override
    public void showTimelineWarnings(Calendar date, List<TimelineWarning> warnings) {
        // A non-empty list adds marks for that date and selects it in the calendar. A null or
        // empty list clears every mark and redraws.
        if (warnings != null && !warnings.isEmpty()) {
            if (timelineWarnings != null) {
                timelineWarnings.addWarnings(date, warnings);
            }

            if (collapsingCalendarView != null) {
                collapsingCalendarView.selectDate(date);
            }
        } else {
            if (timelineWarnings != null) {
                timelineWarnings.clear();
            }

            if (collapsingCalendarView != null) {
                collapsingCalendarView.refresh();
            }
        }
    }

    @Override
    public void showTimeline(Calendar date, List<HomeworkDetails> homeworks) {
        // 只展示所选日期的作业
        if (date.getTimeInMillis() == selectedDate.getTimeInMillis()) {
            // Responses for any other day are dropped. Matching needs exact milliseconds, so the
            // presenter's date must carry the same time of day as selectedDate.
            hideLoading();

            if (multipleRefreshLayout != null) {
                // null means the load failed and an empty list means no homework. Both return
                // before the adapter is touched.
                if (homeworks == null) {
                    multipleRefreshLayout.showError();
                    return;
                } else if (homeworks.isEmpty()) {
                    multipleRefreshLayout.showEmpty();
                    return;
                }
            }

            if (timelineAdapter != null) {
                timelineAdapter.setHomeworks(homeworks);
                timelineAdapter.notifyDataSetChanged();
            }
        }
    }
}
