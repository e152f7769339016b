/*
 * Screen listing the homework that matches the filter arguments. onCreate reads the subjects, time
 * range and student; onViewCreated wires the toolbar, refresh layout and grouped result adapter;
 * onActivityCreated creates the presenter and starts the first load. The presenter reports back
 * through the HomeworkView callbacks: showHomeworks replaces the adapter data and
 * showHomeworkDetails appends a page. Scroll-to-load and pull-to-refresh events go to listener
 * fields built around this fragment. The presenter and adapter are destroyed with the view.
 */
package com.pridano.edu.ui.homework.result;

import android.edu.business.domain.Student;
import android.edu.business.domain.homework.HomeworkDetails;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import app.stats.PageHitBuilder;
import app.widget.refresh.RefreshLayout;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.homework.HomeworkPresenter;
import com.pridano.edu.presenter.homework.HomeworkView;
import com.pridano.edu.ui.homework.details.DetailsDividerDecoration;
import com.pridano.edu.ui.message.ScrollLoadListener;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.widget.SwipeItemLayout;

import java.util.List;
import com.pridano.edu.R;

///////////////////////////
/// 作业筛选结果
///////////////////////////
public class FilterResultFragment extends BaseFragment implements HomeworkView, PageHitBuilder.PageNameProvider {

    Toolbar toolbar;

    TextView title;
    MultipleRefreshLayout multipleRefreshLayout;

    RecyclerView recyclerView;

    /**
     * Created in onActivityCreated, so a load call made before then does nothing.
     */
    private HomeworkPresenter presenter;
    private Student currentStudent;
    private FilterResultAdapter adapter;
    /**
     * The filter values come only from the arguments. They stay null or 0 when the subjects key is
     * absent.
     */
    private String[] subjects;
    private long startTime;
    private long endTime;
    /**
     * The listeners are built once with this fragment and reused if the view is recreated.
     */
    private final FilterResultAdapter.SubjectSelectListener subjectListener = new FilterResultListener(this);
    private final ScrollLoadListener.LoadMoreListener pageListener = new RefreshListener(this);
    private final View.OnClickListener navClickListener = new BackClickListener(this);
    private final RefreshLayout.OnRefreshListener refreshListener = new LoadMoreListener(this);


    /**
     * Both load methods need a presenter and a student, and do nothing without either. They share
     * the same filters but call different presenter methods.
     */
    final void loadResults() {
        if (presenter != null && currentStudent != null) {
            presenter.loadHomeworks(false, startTime, endTime, subjects, currentStudent.studentID);
        }
    }

    final void loadMoreResults() {
        if (presenter != null && currentStudent != null) {
            presenter.loadHomeworkDetails(false, startTime, endTime, subjects, currentStudent.studentID);
        }
    }

    private void readArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }

        // The other keys are read only when subjects is present. getLong yields 0 for a missing
        // time.
        if (arguments.containsKey("subjects")) {
            subjects = arguments.getStringArray("subjects");
            startTime = arguments.getLong("start_time");
            endTime = arguments.getLong("end_time");
            currentStudent = (Student) arguments.getSerializable("current_student");
        }
    }

    @Override
    public void showLoading() {
        if (multipleRefreshLayout != null) {
            // The full loading view is shown only when no pull refresh or load-more is already
            // animating. Disabling the layout blocks a new pull until hideLoading enables it
            // again.
            if (!multipleRefreshLayout.isRefreshing() && !multipleRefreshLayout.isLoadingMore()) {
                multipleRefreshLayout.setEnabled(false);
                multipleRefreshLayout.showLoadingView(true);
            }
        }
    }

    public void stopRefresh() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showContent();
        }
    }

    public void stopLoadMore() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    @Override
    public void hideLoading() {
        if (multipleRefreshLayout != null) {
            // Always re-enabled to undo showLoading, after which any running refresh or load-more
            // animation is finished.
            multipleRefreshLayout.setEnabled(true);

            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            }

            if (multipleRefreshLayout.isLoadingMore()) {
                multipleRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showHomeworks(List<HomeworkDetails> items, boolean hasMore) {
        stopRefresh();

        if (adapter != null) {
            // setDetails clears the groups before adding, so this is a full replace. hasMore is
            // passed on as the adapter's text mode.
            adapter.setDetails(items);
            adapter.setTextMode(hasMore);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.homework_filter_title);
    }

    @Override
    public void showHomeworkDetails(List<HomeworkDetails> items, boolean hasMore) {
        if (adapter != null) {
            // Unlike showHomeworks, this merges into the existing groups, so entries of a day
            // spanning two pages share one header.
            adapter.addDetails(items);
            adapter.setTextMode(hasMore);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_normal;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onViewCreated, so the adapter already exists when the first
        // results arrive.
        this.presenter = new FilterResultPresenter(getContext(), this);
        loadMoreResults();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before any view or presenter exists, so the filters are ready for the
        // first load.
        readArguments(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is still null if the view is torn down before onActivityCreated has run.
        if (presenter != null) {
            presenter.destroy();
        }

        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        toolbar.setNavigationOnClickListener(navClickListener);
        title.setText(getContext().getString(R.string.homework_filter_result_title));
        multipleRefreshLayout.setEmptyLayoutId(R.layout.multiple_homework_filter_empty_view);

        // wizard
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        // listener
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // A fresh adapter is created each time the view is created, and onDestroyView destroys it.
        adapter = new FilterResultAdapter(getContext(), this);
        adapter.setSubjectListener(subjectListener);

        ScrollLoadListener loadMoreListener = new ScrollLoadListener();
        loadMoreListener.setLoadMoreListener(pageListener);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        DetailsDividerDecoration divider = new DetailsDividerDecoration(getContext(),
                R.drawable.icon_divider);

        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(loadMoreListener);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
    }

    @Override
    public void showError(String error) {
        showToast(error);
        // After the toast, the layout switches to its error state.
        stopLoadMore();
    }

    @Override
    public void showEmpty2() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showEmpty();
        }
    }
}
