/*
 * Hosts the homework filter screen. It reads the current student from arguments in onCreate,
 * builds the two-column grid with the filter adapter and divider in onViewCreated, then creates
 * the presenter and requests subjects in onActivityCreated. The presenter reports back through the
 * SubjectView methods, which switch the refresh layout between loading, content and empty states
 * and pass subjects to the adapter. On confirm, onSelect checks the chosen dates and subjects in a
 * fixed order and opens the result screen with them; onDestroyView releases the presenter and
 * adapter.
 */
package com.pridano.edu.ui.homework.filter;

import android.edu.business.domain.Student;
import android.edu.business.domain.homework.Subject;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import app.widget.refresh.RefreshLayout;
import app.stats.PageHitBuilder.PageNameProvider;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.homework.SubjectPresenter;
import com.pridano.edu.presenter.homework.SubjectView;
import com.pridano.edu.ui.homework.result.FilterResultFragment;
import com.pridano.edu.util.DateFormatUtil;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.widget.SwipeItemLayout;

import java.util.List;
import com.pridano.edu.R;

public class HomeworkFilterFragment extends BaseFragment implements PageNameProvider, SubjectView {

  /**
   * Built once per fragment from field initialisers, before any view exists.
   */
  private final View.OnClickListener navigationClickListener = new CloseClickListener(this);
  private final RefreshLayout.OnRefreshListener refreshListener = new FilterRefreshListener(this);
  Toolbar toolbar;
  TextView title;
  RecyclerView recyclerView;
  MultipleRefreshLayout multipleRefreshLayout;
  View bottomButton;
  HomeworkFilterAdapter adapter;
  private Student currentStudent;
  private SubjectPresenter presenter;

  /**
   * The student id is null when no student argument was passed; until onActivityCreated has
   * created the presenter, nothing is requested.
   */
  final void requestSubjects() {
    String studentId = currentStudent != null ? currentStudent.studentID : null;
    if (presenter != null)
      presenter.notifySubjectResult(false, studentId);
  }

  /**
   * 开始时间早于结束时间，或两者在同一天时返回 true
   */
  private boolean isSameDay(long startTime, long endTime) {

    // An earlier start always passes. Otherwise both times are formatted to day strings, so a
    // start later than the end on the same day passes, while a start on a later day than the end
    // fails.
    if (startTime >= endTime) {
      String startDay = DateFormatUtil.formatPatternAlt("yyyy-MM-dd", startTime);
      String endDay = DateFormatUtil.formatPatternAlt("yyyy-MM-dd", endTime);
      return startDay.equals(endDay);
    }
    return true;
  }

  private void setBottomButtonVisible(int visibility) {
    if (null != bottomButton)
      bottomButton.setVisibility(visibility);
  }

  private void readArguments(Bundle args) {
    // Missing arguments leave currentStudent null, and that null then goes into both the request
    // and the result bundle.
    if (args != null && args.containsKey("current_student"))
      currentStudent = (Student) args.getSerializable("current_student");
  }

  @Override
  public void showError(String errorMessage) {
    showToast(errorMessage);
    // Besides the toast, a failure hides the confirm button and shows the empty view.
    setBottomButtonVisible(View.GONE);
    showEmptyState();
  }

  @Override
  public void showLoading() {
    // Skipped during a pull refresh or an ongoing load, so the full-screen loader never stacks on
    // another indicator; pulling is disabled while it shows.
    if (null != multipleRefreshLayout && !multipleRefreshLayout.isRefreshing()) {
      if (!multipleRefreshLayout.isLoading()) {
        multipleRefreshLayout.setEnabled(false);
        multipleRefreshLayout.showLoadingView(true);
      }
    }
  }

  public void stopRefreshing() {
    if (null != multipleRefreshLayout)
      multipleRefreshLayout.showContent();
  }

  @Override
  public void hideLoading() {
    // Ends whichever indicator is active and always re-enables pulling.
    if (null != multipleRefreshLayout) {
      multipleRefreshLayout.setEnabled(true);
      if (multipleRefreshLayout.isRefreshing())
        multipleRefreshLayout.finishRefresh();
      if (multipleRefreshLayout.isLoading())
        multipleRefreshLayout.hideLoadingView();
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_homework_filter;
  }

  @Override
  public String getPageName() {
    return getContext().getString(R.string.homework_filter_title);
  }

  @Override
  public void showSubjects(List<Subject> subjects) {
    // A null or empty list shows the empty state and leaves the bottom button as it was.
    if (null != subjects && !subjects.isEmpty()) {

      setBottomButtonVisible(View.VISIBLE);

      stopRefreshing();

      if (null != adapter) {
        adapter.setSubjects(subjects);
        // A full refresh is used because setSubjects replaced the whole selection list.
        adapter.notifyDataSetChanged();
      }

    } else
      showEmptyState();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The presenter is created only here, so the requestSubjects call that follows is the first
    // one that can reach it.
    presenter = new HomeworkFilterPresenter(getContext(), this);
    requestSubjects();
  }

  /**
   * 接收学生参数
   *
   * @param savedInstanceState savedInstanceState
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    readArguments(args);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter and adapter are released with the view; the adapter's destroy also unregisters
    // its data observer.
    if (null != presenter)
      presenter.destroy();
    if (null != adapter)
      adapter.destroy();
  }

  void onSelect() {

    if (null != adapter) {

      // Checks stop at the first failure, each with its own toast, in this order: start time, end
      // time, subjects, then date order. A time of zero or less counts as unset.
      long startTime = adapter.getStartTime();
      if (startTime <= 0L) {
        showToast(getContext().getString(R.string.homework_filter_start_tip));
        return;
      }

      long endTime = adapter.getEndTime();
      if (endTime <= 0L) {
        showToast(getContext().getString(R.string.homework_filter_end_tip));
        return;
      }

      String[] subjectIds = adapter.getSelectedSubjectIds();
      // getSelectedSubjectIds returns null when empty, so the null case and the empty case are
      // both checked.
      if (subjectIds == null || subjectIds.length == 0) {
        showToast(getContext().getString(R.string.homework_filter_subject_tip));
        return;
      }

      if (!isSameDay(startTime, endTime)) {
        showToast(getString(R.string.homework_filter_tip_not_small_end));
        return;
      }

      openFilterResult(startTime, endTime, subjectIds);

    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    setHasOptionsMenu(true);
    //Navigation button
    toolbar.setNavigationOnClickListener(navigationClickListener);
    title.setText(getContext().getString(R.string.homework_filter_title));
    // Refresh
    multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
    multipleRefreshLayout.setOnRefreshListener(refreshListener);
    // List
    adapter = new HomeworkFilterAdapter(getContext(), this);
    // Two spans per row, the same scale the adapter's getSpanSize uses.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    FilterSpanSizeLookup spanSizeLookup = new FilterSpanSizeLookup(this);
    layoutManager.setSpanSizeLookup(spanSizeLookup);
    // The list inset becomes the indent for spacer-row dividers.
    recyclerView.addItemDecoration(new FilterDividerDecoration(getContext(), R.drawable.icon_divider,
                                               R.dimen.list_divider_inset));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnItemTouchListener((new SwipeItemLayout.OnSwipeItemTouchListener(getContext())));
  }

  public void showEmptyState() {
    if (null != multipleRefreshLayout)
      multipleRefreshLayout.showEmpty();
  }

  /**
   * 筛选部分
   * 当前界面跳转到过滤结果界面
   *
   */
  private void openFilterResult(long startTime, long endTime, String[] subjects) {

    // The bundle carries the chosen subject ids, both boundary times, and the student as it was
    // received.
    Bundle bundle = new Bundle();
    bundle.putStringArray("subjects", subjects);
    bundle.putLong("start_time", startTime);
    bundle.putLong("end_time", endTime);
    bundle.putSerializable("current_student", currentStudent);

    IntentNavigator.openFragmentWithArgs(this, FilterResultFragment.class, bundle);
  }
}
