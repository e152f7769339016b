/*
 * Shows the homework found for one student by a subject list and a start/end time read from the
 * fragment arguments. onCreate reads the arguments, onViewCreated wires the toolbar, the refresh
 * layout and the RecyclerView, and onActivityCreated creates the presenter and requests the first
 * load. That order matters because loadHomework and loadMoreHomework do nothing while presenter or
 * student is null. The aiv.b callbacks feed results back: e replaces the adapter's items, f
 * appends to them and ax handles a message. Q and R switch the refresh layout off and on around a
 * request, and onDestroyView destroys both presenter and adapter.
 */
package com.pridano.edu.ui.homework.filter.result;

import android.edu.business.domain.Student;
import android.edu.business.domain.homework.HomeworkDetails;
import android.os.Bundle;
import android.support.core.agn;
import android.support.core.aiv;
import android.support.core.i;
import android.support.core.nh;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.ui.homework.details.DividerItemDecoration;
import com.pridano.edu.ui.homework.details.HomeworkDetailsFragment;
import com.pridano.edu.ui.message.ScrollLoadMoreListener;
import com.pridano.edu.util.ActivityNavigator;
import com.pridano.edu.widget.RefreshWizard;
import com.pridano.edu.widget.SwipeItemLayout;

import java.util.List;

/**
 * 筛选结果
 */

public class FilterResultFragment extends agn implements aiv.b, i.a {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_refresh_layout)
    MultipleRefreshLayout multipleRefreshLayout;

    /**
     * Created in onViewCreated and destroyed in onDestroyView; the aiv.b callbacks null-check it
     * before use.
     */
    private FilterResultAdapter adapter;
    /**
     * Stays null until onActivityCreated, so any load asked for before then is skipped rather than
     * queued.
     */
    private aiv.a presenter;

    /**
     * These three filter values and student are set only when the arguments hold a "subjects" key;
     * otherwise they keep null and 0.
     */
    private String[] subjects;
    private long startTime;
    private long endTime;

    /**
     * While this is null no request is ever sent, because both load methods check it before
     * calling the presenter.
     */
    private Student student;

    /**
     * Gives R.layout.fragment_normal to the agn superclass as this fragment's layout.
     */
    @Override
    protected int u() {
        return R.layout.fragment_normal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    /**
     * All four values are read only when the "subjects" key exists; a missing "start_time" or
     * "end_time" reads as 0 through Bundle.getLong.
     */
    private void readArguments(Bundle arguments) {
        if (arguments != null && arguments.containsKey("subjects")) {
            subjects = arguments.getStringArray("subjects");
            startTime = arguments.getLong("start_time");
            endTime = arguments.getLong("end_time");
            student = (Student) arguments.getSerializable("current_student");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        toolbar.setNavigationOnClickListener(backClickListener);
        title.setText(getContext().getString(R.string.homework_filter_result_title));

        // The layout shown when there are no results comes from this id.
        multipleRefreshLayout.setEmptyLayoutId(R.layout.multiple_homework_filter_empty_view);
        multipleRefreshLayout.setRefreshWizard(new RefreshWizard(getContext(), multipleRefreshLayout));
        // Pull-to-refresh reruns the same first-page request as the initial load, not a load-more.
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // The adapter receives this fragment as its second argument, next to the context.
        adapter = new FilterResultAdapter(getContext(), this);
        // itemListener handles both item clicks and the adapter's own onLoadMore, so load-more can
        // come from the adapter as well as from scrolling.
        adapter.setClickListener(itemListener);
        ScrollLoadMoreListener loadMoreListener = new ScrollLoadMoreListener();
        loadMoreListener.setLoadMoreCallback(this.loadMoreListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.a(new DividerItemDecoration(getContext(), R.drawable.icon_horizontal_line));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Added after setAdapter; the scroll path also skips loading while
        // multipleRefreshLayout.cQ() is true.
        recyclerView.a(loadMoreListener);
        recyclerView.a(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built after the views exist, so callbacks from the presenter find the views already
        // bound.
        presenter = new FilterResultPresenter(getContext(), this);
        loadHomework();
    }

    /**
     * Sends the same filter values as loadHomework but through presenter.b instead of presenter.a,
     * in both cases with false as the first argument.
     */
    private void loadMoreHomework() {
        if (presenter != null && student != null) {
            presenter.b(false, startTime, endTime, subjects, student.studentID);
        }
    }

    private void loadHomework() {
        if (presenter != null && student != null) {
            presenter.a(false, startTime, endTime, subjects, student.studentID);
        }
    }

    /**
     * The null checks here and in the next two methods cover calls made while the views are
     * unbound, since the ViewBinding's unbind sets multipleRefreshLayout to null.
     */
    @Override
    public void kk() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.hn();
        }
    }

    public void finishLoadMore() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.ho();
        }
    }

    public void finishLoading() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.hp();
        }
    }

    /**
     * Acts only when neither cO() nor cQ() is true; it disables the layout and then calls
     * aC(true).
     */
    @Override
    public void Q() {
        if (multipleRefreshLayout != null && !multipleRefreshLayout.cO() && !multipleRefreshLayout.cQ()) {
            multipleRefreshLayout.setEnabled(false);
            multipleRefreshLayout.aC(true);
        }
    }

    /**
     * Turns the layout back on, then calls hj() if cO() is true and hr() if cQ() is true.
     */
    @Override
    public void R() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.setEnabled(true);
            if (multipleRefreshLayout.cO()) {
                multipleRefreshLayout.hj();
            }
            if (multipleRefreshLayout.cQ()) {
                multipleRefreshLayout.hr();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (adapter != null) {
            adapter.destroy();
        }
    }

    /**
     * Calls finishLoading before the list is replaced, then stores the hasMore flag and redraws
     * the whole list.
     */
    @Override
    public void e(List<HomeworkDetails> homeworks, boolean knowHasMore) {
        finishLoading();
        if (adapter != null) {
            adapter.replaceItems(homeworks);
            adapter.setHasMore(knowHasMore);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the message to i(...) and then ends the load-more state.
     */
    @Override
    public void ax(String message) {
        i(message);
        finishLoadMore();
    }

    /**
     * Appends rather than replaces, and unlike e does not call finishLoading.
     */
    @Override
    public void f(List<HomeworkDetails> homeworks, boolean knowHasMore) {
        if (adapter != null) {
            adapter.addItems(homeworks);
            adapter.setHasMore(knowHasMore);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A click opens HomeworkDetailsFragment, passing the id under the "homework_id" key.
     */
    private final FilterResultAdapter.OnHomeworkClickListener itemListener = new FilterResultAdapter.OnHomeworkClickListener() {
        @Override
        public void onHomeworkClick(String homeworkId) {
            Bundle bundle = new Bundle();
            bundle.putString("homework_id", homeworkId);
            ActivityNavigator.startFragment(FilterResultFragment.this, HomeworkDetailsFragment.class, bundle);
        }

        @Override
        public void onLoadMore() {
            loadMoreHomework();
        }
    };

    private final ScrollLoadMoreListener.LoadMoreCallback loadMoreListener = new ScrollLoadMoreListener.LoadMoreCallback() {
        @Override
        public void onLoadMore() {
            if (multipleRefreshLayout != null && !multipleRefreshLayout.cQ()) {
                loadMoreHomework();
            }
        }
    };

    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the host by calling finish on the result of a().
            a().finish();
        }
    };

    private final nh.b refreshListener = new nh.b() {
        @Override
        public void T() {
            loadHomework();
        }
    };

    /**
     * Uses homework_filter_title, a different string from the homework_filter_result_title shown
     * in the toolbar.
     */
    @Override
    public String getPageName() {
        return getString(R.string.homework_filter_title);
    }
}
