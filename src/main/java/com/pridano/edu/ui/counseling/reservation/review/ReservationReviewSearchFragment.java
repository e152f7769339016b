/*
 * Shows a keyword search over reservation reviews for one student. The search box,
 * pull-to-refresh, scrolling and retry each call requestReservations, and showReservations merges
 * the answer into the adapter. lastPage and keyword are state shared with the listener classes.
 * Views are wired in onViewCreated, the presenter is built in onActivityCreated, and both the
 * presenter and the adapter are destroyed with the view.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReferConfig;
import android.edu.business.domain.counseling.ReservationList;
import android.network.resty.domain.PageEntity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.EditText;

import app.stats.PageHitBuilder;
import app.widget.refresh.RefreshLayout;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.mvp.counseling.ReservationPresenter;
import com.pridano.edu.mvp.counseling.ReservationView;
import com.pridano.edu.ui.counseling.main.DividerDecoration;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.List;

public class ReservationReviewSearchFragment extends BaseFragment implements ReservationView, PageHitBuilder.PageNameProvider {

    /**
     * Set by the view binding and cleared on unbind, which is why each helper checks it for null.
     */
    MultipleRefreshLayout multipleRefreshLayout;

    RecyclerView recyclerView;
    EditText search;

    private ReservationReviewAdapter reviewAdapter;

    private ReservationPresenter presenter;

    /**
     * Paging data of the last non-empty page shown, and null until one arrives. Its nextStart
     * feeds scroll loading and retry. While it is null, the empty-state branch in showReservations
     * applies.
     */
    PageEntity.Page lastPage;
    /**
     * Read in onViewCreated and sent as the xs argument of every request. It stays null if neither
     * the saved state nor the arguments hold it.
     */
    private String studentID;
    /**
     * Written by SearchKeyListener when Enter is pressed. Refresh, scroll loading and retry reuse
     * it until the next Enter.
     */
    String keyword;

    /**
     * True until the first showLoading, so the refresh header is started automatically at most
     * once per fragment instance.
     */
    private boolean pendingRefresh = true;

    private void clearAdapter() {
        if (this.reviewAdapter != null) {
            this.reviewAdapter.clear();
        }
    }

    private boolean isFirstPage(long start) {
        return start == 0;
    }

    /**
     * Sets the adapter's loading flag and reports a change at its last position. In
     * ReviewItemsObserver, such a change at the last item swaps it for the view-detail footer
     * while loading is set. A negative last position means there are no rows, and nothing is
     * touched.
     */
    private void showLoadFailed() {
        if (this.reviewAdapter != null) {
            int lastPosition = this.reviewAdapter.getLastPosition();
            if (lastPosition >= 0) {
                this.reviewAdapter.setLoading(true);
                this.reviewAdapter.notifyItemChanged(lastPosition);
            }
        }
    }

    /**
     * Re-enables pulling and shows the content view. showReservations calls this before it looks
     * at the result.
     */
    private void finishRefresh() {
        if (this.multipleRefreshLayout != null) {
            this.multipleRefreshLayout.setEnabled(true);
            this.multipleRefreshLayout.showContent();
        }
    }

    private void showEmptyState() {
        if (this.multipleRefreshLayout != null) {
            this.multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reservation_review_search;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        if (this.multipleRefreshLayout != null) {
            // The header is auto-started only once and never while a refresh is already showing,
            // so a pull gesture is not restarted.
            if (!this.multipleRefreshLayout.isRefreshing() && this.pendingRefresh) {
                this.pendingRefresh = false;
                this.multipleRefreshLayout.autoRefresh(false);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Both the load-more view and the refresh header are closed, since a response may follow
        // either a scroll load or a pull.
        super.hideLoading();

        if (this.multipleRefreshLayout != null) {
            if (this.multipleRefreshLayout.isLoading()) this.multipleRefreshLayout.hideLoadingView();
        }

        if (this.multipleRefreshLayout != null) {
            if (this.multipleRefreshLayout.isRefreshing()) this.multipleRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showWarning(String warning) {
        showToast(warning);
    }

    @Override
    public String getPageName() {
        return getString(R.string.search_of_reservation_review);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.presenter = new ReservationReviewPresenter(getContext(), this);
    }

    public void onCancel() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (this.reviewAdapter != null) {
            this.reviewAdapter.destroy();
        }

        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The saved state is used only when it contains studentID. Otherwise the fragment
        // arguments are read.
        Bundle arguments = savedInstanceState;

        if (arguments == null || !arguments.containsKey("studentID")) {
            arguments = getArguments();
        }

        if (arguments != null) {
            this.studentID = arguments.getString("studentID");
        }

        // The view fields must already be set by the binding here. No request is sent from this
        // method.
        this.multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), this.multipleRefreshLayout));
        this.multipleRefreshLayout.setOnRefreshListener(this.refreshListener);

        this.reviewAdapter = new ReservationReviewAdapter(getContext(), this);
        this.reviewAdapter.setListener(this.itemListener);

        this.recyclerView.setAdapter(this.reviewAdapter);
        this.recyclerView.addItemDecoration(new DividerDecoration(getContext(), R.drawable.divider_recycler_view, R.dimen.dimen_1px));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.addOnScrollListener(this.scrollListener);

        // Enter in the search box starts a new search from start 0.
        this.search.setOnKeyListener(new SearchKeyListener(this));
    }

    @Override
    public void showReferConfig(ReferConfig config) {
        // 查询不会请求这个接口
    }

    @Override
    public void showReservations(PageEntity.Page page, List<ReservationList> reservations) {
        finishRefresh();

        // A reply counts as data only when both the paging data and the list are non-empty. For
        // example, with lastPage null and a page starting at 0, the adapter is cleared, lastPage
        // is set and the rows are appended. A later page with a non-zero start is appended without
        // clearing.
        if (page != null && !page.isEmpty() && reservations != null && !reservations.isEmpty()) {
            if (this.lastPage == null || isFirstPage(page.start)) {
                clearAdapter();
            }

            // Only non-empty pages replace lastPage, so an empty reply keeps the previous next
            // start for retry and scrolling.
            this.lastPage = page;

            bindResults(page, reservations);
        } else {
            // No data before anything was shown, or for a new search from its first page, clears
            // the list and gives the empty state. After earlier pages, the footer switches to
            // loading instead.
            if (this.lastPage == null || (page != null && isFirstPage(page.start))) {
                clearAdapter();
                showEmptyState();
            } else {
                showLoadFailed();
            }
        }
    }

    /**
     * 处理数据结果和页面关系
     *
     * @param page         分页信息
     * @param reservations 列表结果
     */
    private void bindResults(PageEntity.Page page, List<ReservationList> reservations) {
        if (page == null) {
            return;
        }

        if (this.reviewAdapter != null) {
            // After appending, the whole list is redrawn with notifyDataSetChanged rather than by
            // inserting a range.
            this.reviewAdapter.appendPage(page, reservations);

            this.reviewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNotice(String notice) {

    }

    /**
     * 请求约谈列表数据
     *
     * @param nextStart 下一页的起始位置
     */
    final void requestReservations(long nextStart) {
        if (this.presenter != null) {
            // Only the keyword and the student vary. Year, month and xxdmb are sent empty, status
            // is -1, and useCache is true.
            this.presenter.submitReservation(true, nextStart, this.keyword, this.studentID, "", "", -1, "");
        }
    }

    /**
     * These listeners are created when the fragment is constructed and each holds this fragment.
     * They read lastPage and keyword at the moment they fire.
     */
    private final ReservationReviewAdapter.ReviewListener itemListener = new SearchActionListener(this);

    private final RefreshLayout.OnRefreshListener refreshListener = new SearchRefreshListener(this);

    private RecyclerView.OnScrollListener scrollListener = new SearchScrollListener(this, 0);

}
