/*
 * Shows one student's archive reports as a pull-to-refresh, endlessly scrolling list, and acts as
 * the ArchiveView that its presenter drives. onCreate reads the student ID from the arguments.
 * onViewCreated wires the refresh layout, adapter, divider and scroll listener. onActivityCreated
 * builds the presenter and requests the first page, so the views are bound before any result
 * arrives. A pull restarts from the first page, while scrolling near the end or tapping the
 * loading row asks for the next page. Results come back through the show methods, which replace or
 * append adapter content.
 */
package com.pridano.edu.ui.psy.archive;

import android.edu.business.domain.psy.ArchiveReport;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import java.util.List;

import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import app.widget.refresh.RefreshLayout;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.psy.ArchiveView;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;

public class PsyArchivePagerFragment extends BaseFragment implements ArchiveView {
    /**
     * Set from the arguments or by setStudentID, and sent with every load request.
     */
    private String studentID;
    private PsyArchiveAdapter adapter;

    RecyclerView recyclerView;
    MultipleRefreshLayout multipleRefreshLayout;

    /**
     * Created in onActivityCreated; until then it is null, which refresh, loadFirstPage and the
     * listeners check before use.
     */
    com.pridano.edu.presenter.psy.ArchivePresenter presenter;

    public static PsyArchivePagerFragment newInstance(String studentID) {
        PsyArchivePagerFragment fragment = new PsyArchivePagerFragment();
        Bundle args = new Bundle();
        args.putString("studentID", studentID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreate calls this with the arguments that newInstance stored; a null bundle leaves
     * studentID unchanged.
     */
    private void readStudentId(Bundle savedInstanceState) {
        if (null != savedInstanceState)
            studentID = savedInstanceState.getString("studentID");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_psy_archive_pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        adapter = new PsyArchiveAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Fixed size lets RecyclerView skip re-measuring itself when only the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ImageLoaderBuilder decorationBuilder = new ImageLoaderBuilder(getContext());
        DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
        dividerBuilder.setDividerResource(R.drawable.line_divider_2dp);
        dividerBuilder.setStartInset(getContext().getResources().getDimensionPixelSize(R.dimen.profile_info_divider_height));
        decorationBuilder.add(dividerBuilder.build());
        // The divider is wrapped in the composite decoration that the builder produces and is
        // added as a single decoration.
        recyclerView.addItemDecoration(decorationBuilder.build());
        recyclerView.addOnScrollListener(scrollListener);
        // The listener fields at the bottom of the class are initialised when the fragment is
        // constructed, so they are already non-null here.
        adapter.setItemCallback(callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readStudentId(getArguments());
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page is requested with showProgress true, which for this page shows the full
        // loading view rather than the pull header.
        this.presenter = new ArchivePresenter(getContext(), this);
        loadFirstPage();
    }

    /**
     * Goes through loadArchiveReport so the offset resets to zero and the response replaces the
     * whole list.
     */
    public void refresh() {
        if (presenter != null)
            presenter.loadArchiveReport(studentID, false);
    }

    /**
     * Calls loadArchives without a reset, relying on the freshly created presenter starting at
     * offset zero.
     */
    private void loadFirstPage() {
        if (presenter != null)
            presenter.loadArchives(false, studentID, true);
    }

    private void stopRefreshing() {
        if (multipleRefreshLayout != null)
            multipleRefreshLayout.showContent();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // During a pull refresh the header already shows progress. Otherwise the loading view is
        // shown and pulling is disabled until hideLoading runs.
        if (multipleRefreshLayout != null && !multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.setEnabled(false);
            multipleRefreshLayout.showLoadingView(false);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (multipleRefreshLayout != null) {
            // Mirrors showLoading: a pull refresh is finished, otherwise pulling is re-enabled and
            // the loading view is hidden.
            if (multipleRefreshLayout.isRefreshing())
                multipleRefreshLayout.finishRefresh();
            else {
                multipleRefreshLayout.setEnabled(true);
                multipleRefreshLayout.hideLoadingView();
            }
        }
    }

    @Override
    public void showEmpty4() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public void showError(String errorMessage) {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    @Override
    public void showWarning(String message) {
        // Only a failed later page lands here. Setting hasMore before notifying lets the redrawn
        // rows reflect that more reports can still be requested.
        if (adapter != null) {
            adapter.setHasMore(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showArchives(List<ArchiveReport> reports, boolean endOfList) {
        if (adapter != null) {
            // Appends a later page to the reports already in the adapter and passes on whether
            // this page is the last one.
            adapter.appendReports(reports, endOfList, false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreArchives(List<ArchiveReport> reports, boolean endOfList) {
        // A first page with reports replaces the adapter content and switches the layout back to
        // content. An empty or null list shows the empty state instead.
        if (!ListUtil.isEmpty(reports)) {
            if (adapter != null) {
                stopRefreshing();
                adapter.setReports(reports, endOfList);
                adapter.notifyDataSetChanged();
            }
        } else {
            showEmpty4();
        }
    }

    private RefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);

    private RecyclerView.OnScrollListener scrollListener = new ScrollListener(this, 0);

    private PsyArchiveAdapter.ItemActionCallback callback = new ArchiveItemCallback(this);

    /**
     * Only changes which student later loads use; it does not start a load itself.
     */
    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }
}
