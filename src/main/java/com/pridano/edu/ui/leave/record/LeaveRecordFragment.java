/*
 * Shows one student's leave records in a pull-to-refresh list and acts as the view for a
 * LeaveRecordPresenter. The student is read from saved state or from arguments. onViewCreated
 * builds the adapter and wires the listeners, then onActivityCreated creates the presenter and
 * asks for the first page with the loading indicator shown. The presenter reports back through the
 * LeaveView methods, which refill the adapter and update the refresh layout. Small listener
 * classes in this package read and write the package-visible fields student, presenter and
 * selectedPosition to refresh, page and open details.
 */
package com.pridano.edu.ui.leave.record;

import android.content.Intent;
import android.edu.business.domain.Student;
import android.edu.business.domain.leave.LeaveRecord;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import app.widget.refresh.RefreshLayout;
import app.stats.PageHitBuilder;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.LeavePresenter;
import com.pridano.edu.presenter.LeaveView;
import com.pridano.edu.ui.message.ItemClickListener;
import com.pridano.edu.ui.message.ScrollLoadListener;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.widget.SwipeItemLayout;

import java.util.List;
import com.pridano.edu.R;

/** 请假记录 */
public class LeaveRecordFragment extends BaseFragment
    implements LeaveView, PageHitBuilder.PageNameProvider {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_leave_record;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping the toolbar navigation icon finishes the hosting activity through
        // ToolbarBackListener.
        toolbar.setNavigationOnClickListener(backListener);
        // The pull header is given the layout it belongs to. A pull then calls refreshListener,
        // which reloads from the first page.
        multipleRefreshLayout.setRefreshWizard(
            new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // student is read here from saved state or arguments, in the same way as in
        // onActivityCreated, so the adapter receives it.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        student = (Student) args.getSerializable("student");
        // The adapter is created with the student before any presenter exists. The presenter is
        // only created later, in onActivityCreated.
        mAdapter = new LeaveRecordAdapter(getContext(), this, student);
        mAdapter.setMessageCallback(itemCallback);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Top-to-bottom order keeps the footer item, which is appended last, at the bottom of the
        // list.
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // Near the end of the list this listener requests the next page. It also pauses image
        // loading while the list moves.
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code RecordItemCallback uses to open the details screen. Only result
        // code 1101 from that screen updates a row.
        if (requestCode == 1001
            && resultCode == 1101
            && recyclerView != null) {
            // selectedPosition was stored when the row was tapped. If it is still -1 or the row is
            // no longer laid out, this returns null and nothing is updated.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            if (viewHolder instanceof LeaveRecordAdapter.RecordHolder) {
                LeaveRecordAdapter.RecordHolder recordHolder = (LeaveRecordAdapter.RecordHolder) viewHolder;
                if (mAdapter != null) {
                    mAdapter.updateApprovalStatus(selectedPosition, recordHolder);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a student no presenter is created, so the refresh, scroll and footer listeners
        // all skip loading.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        student = (Student) args.getSerializable("student");
        if (student != null) {
            presenter = new LeaveRecordPresenter(getContext(), this);
            // For the first load the refresh flag is false and the loading flag is true, so the
            // presenter shows the loading view before it sends the request.
            presenter.loadLeaveRecords(student.studentID, false, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (mAdapter != null) {
            mAdapter.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the student lets both onViewCreated and onActivityCreated read it from the saved
        // bundle when the fragment is recreated.
        if (student != null) {
            outState.putSerializable("student", student);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The full-screen loading view appears only when neither a pull refresh nor a load is
        // already running. Pull-to-refresh is disabled while the view shows, and hideLoading
        // enables it again.
        if (hasRefreshLayout() && !multipleRefreshLayout.isRefreshing()) {
            if (!multipleRefreshLayout.isLoading()) {
                multipleRefreshLayout.setEnabled(false);
                multipleRefreshLayout.showLoadingView(false);
            }
        }
    }

    @Override
    public void showLeaveRecords(List<LeaveRecord> items, boolean end) {
        // A fresh first page clears any earlier error or empty state before the list is replaced.
        updateRefreshState();
        hideLoading();
        if (mAdapter != null) {
            mAdapter.updateRecords(items, end);
            // This change notice reaches the adapter's data observers. RecordDataObserver uses it
            // to rebuild the row list from recordsByDate.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreLeaveRecords(List<LeaveRecord> items, boolean end) {
        if (mAdapter != null) {
            // Unlike showLeaveRecords, this neither clears the error or empty state nor calls
            // hideLoading.
            mAdapter.setData(items, end, false);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoRecords() {
        if (hasRefreshLayout()) {
            multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public void showLoadError(String msg) {
        showToast(msg);
        if (mAdapter != null) {
            // canLoadMore is handed to the FooterItem that RecordDataObserver adds when hasMore is
            // false, so the footer reflects that another load may be tried.
            mAdapter.setCanLoadMore(true);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadMoreError(String msg) {
        showToast(msg);
        // Only ends a running pull refresh; the list content stays as it is.
        stopRefreshIfAttached();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // This undoes showLoading: pull-to-refresh is enabled again, and any refresh or loading
        // view still running is closed.
        if (hasRefreshLayout()) {
            multipleRefreshLayout.setEnabled(true);
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            }
            if (multipleRefreshLayout.isLoading()) {
                multipleRefreshLayout.hideLoadingView();
            }
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.leave_record);
    }

    private void updateRefreshState() {
        if (multipleRefreshLayout != null) {
            if (multipleRefreshLayout.isError()) {
                multipleRefreshLayout.hideError();
            }
            if (multipleRefreshLayout.isEmpty()) {
                multipleRefreshLayout.hideEmpty();
            }
        }
    }

    private void stopRefreshIfAttached() {
        if (hasRefreshLayout()) {
            multipleRefreshLayout.finishRefresh();
        }
    }

    private boolean hasRefreshLayout() {
        return multipleRefreshLayout != null;
    }

    /**
     * 下拉刷新
     */
    private final RefreshLayout.OnRefreshListener refreshListener = new RecordRefreshListener(this);

    /** 列表项点击处理 */
    private final ItemClickListener itemCallback = new RecordItemCallback(this);

    private final ScrollLoadListener scrollListener = new RecordScrollListener(this, 0);

    /** 标题返回处理 */
    private final View.OnClickListener backListener = new ToolbarBackListener(this);

    /** 选中的item */
    int selectedPosition = -1;

    /** student */
    Student student;

    /** 列表UI */
    private LeaveRecordAdapter mAdapter;

    /** presenter */
    LeavePresenter presenter;

    /** toolbar */
    Toolbar toolbar;

    /** 刷新 */
    MultipleRefreshLayout multipleRefreshLayout;

    /** 请假记录列表 */
    RecyclerView recyclerView;
}
