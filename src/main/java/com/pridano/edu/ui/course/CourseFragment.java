/*
 * Hosts the course list screen with a toolbar, a pull-to-refresh layout and a RecyclerView driven
 * by CourseListAdapter. onViewCreated reads the student id and wires the listeners and the
 * adapter. onActivityCreated then creates a CoursePresenter and starts the first load. Results
 * arrive through showCourses or showCourseError, bracketed by showLoading and hideLoading. The
 * presenter is destroyed with the view.
 */
package com.pridano.edu.ui.course;

import android.edu.business.domain.CourseResources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import app.stats.PageHitBuilder;
import app.widget.refresh.RefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.CourseView;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.List;
import com.pridano.edu.R;

@Route(
    path = "/push/Course"
)
public class CourseFragment extends BaseFragment implements PageHitBuilder.PageNameProvider, CourseView {

  MultipleRefreshLayout multipleRefreshLayout;
  RecyclerView          recyclerView;
  Toolbar               toolbar;

  private com.pridano.edu.presenter.CoursePresenter presenter;
  /**
   * Read from saved state or arguments in onViewCreated and saved again in onSaveInstanceState;
   * stays null when neither holds it.
   */
  private String     studentID       = null;

  private CourseListAdapter     adapter;

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_index_course;
  }

  /**
   *
   * @see com.pridano.edu.ui.course.CoursePresenter#loadCourses(String, boolean, boolean)
   */
  public void loadCourses() {
    // Calls made before onActivityCreated creates the presenter are ignored.
    if (presenter != null) {
      presenter.loadCourses(studentID, false, true);
    }
  }

  @Override
  public void showCourses(List<CourseResources> courses) {
    // An empty result and any load error both end in the empty state.
    if (ListUtil.isEmpty(courses)) {
      showEmpty8();
    } else {
      showContent();
      if (adapter != null) {
        // setResources alone changes nothing on screen; notifyDataSetChanged makes the adapter's
        // DataObserver rebuild its rows from these resources.
        adapter.setResources(courses);
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void showCourseError(String message) {
    showEmpty8();
  }

  @Override
  public String getPageName() {
    return getResources().getString(R.string.index_baby_course);
  }

  @Override
  public void showLoading() {
    super.showLoading();
    if (multipleRefreshLayout != null) {
      // While a pull refresh is running its own indicator is kept; otherwise pulling is disabled
      // and the loading view is shown.
      if (!multipleRefreshLayout.isRefreshing()) {
        multipleRefreshLayout.setEnabled(false);
        multipleRefreshLayout.showLoadingView(false);
      }
    }
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    if (multipleRefreshLayout != null) {
      // Mirrors showLoading: it ends the pull refresh, or re-enables pulling and hides the loading
      // view that showLoading showed.
      if (multipleRefreshLayout.isRefreshing()) {
        multipleRefreshLayout.finishRefresh();
      } else {
        multipleRefreshLayout.setEnabled(true);
        multipleRefreshLayout.hideLoadingView();
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter = new com.pridano.edu.ui.course.CoursePresenter(getContext(), this);
    // onViewCreated has already run, so studentID is read before the first load starts.
    loadCourses();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (presenter != null) {
      presenter.destroy();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putString("studentID", studentID);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Falls back to the fragment arguments on first creation, so the id comes from the arguments
    // then and from saved state after recreation.
    if (savedInstanceState == null) {
      savedInstanceState = getArguments();
    }

    if (savedInstanceState != null) {
      studentID = savedInstanceState.getString("studentID");
    }

    multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
    multipleRefreshLayout.setOnRefreshListener(refreshListener);
    toolbar.setNavigationOnClickListener(backClickListener);

    LinearLayoutManager linear = new MatchWidthLayoutManager(this, getContext());
    linear.setReverseLayout(false);
    adapter = new CourseListAdapter(getContext(), this);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(linear);
    adapter.setCallback(callback);
  }

  /**
   * Field initializers run at construction, so these exist before onViewCreated uses them even
   * though they are declared below it.
   */
  private View.OnClickListener  backClickListener = new FinishClickListener(this);
  private RefreshLayout.OnRefreshListener refreshListener  = new RefreshListener(this);
  private CourseListAdapter.ClickCallback callback        = new WebkitCallback(this);

  private void showContent() {
    if (multipleRefreshLayout != null) {
      multipleRefreshLayout.showContent();
    }
  }

  private void showEmpty8() {
    if (multipleRefreshLayout != null) {
      multipleRefreshLayout.showEmpty();
    }
  }
}
