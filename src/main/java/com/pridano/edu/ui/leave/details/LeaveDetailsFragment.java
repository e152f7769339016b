/*
 * Hosts the leave details screen. onAttach reads the leave id, onViewCreated wires the toolbar,
 * pull-to-refresh and a LeaveDetailsAdapter, and onActivityCreated creates the presenter and
 * requests the details. The presenter replies through the LeaveDetailView methods to toggle
 * loading, deliver details or report errors. showLoading and hideLoading share the refreshed flag
 * to tell the first load, shown as a full loading view with pulling disabled, from later pull
 * refreshes.
 */
package com.pridano.edu.ui.leave.details;

import android.content.Context;
import android.edu.business.domain.leave.LeaveDetails;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.leave.LeaveDetailPresenter;
import com.pridano.edu.presenter.leave.LeaveDetailView;
import com.pridano.edu.widget.PullRefreshHeader;

import app.stats.PageHitBuilder.PageNameProvider;
import app.widget.refresh.RefreshLayout;

import java.util.concurrent.atomic.AtomicBoolean;
import com.pridano.edu.R;

/**
 * 请假详情：Fragment
 */

public class LeaveDetailsFragment extends BaseFragment implements LeaveDetailView, PageNameProvider {

    Toolbar toolbar;
    MultipleRefreshLayout multipleRefreshLayout;
    MultipleRefreshLayout contentRefreshLayout;
    RecyclerView recyclerView;
    /**
     * The first showLoading sets this to true. No method here resets it.
     */
    final AtomicBoolean refreshed = new AtomicBoolean(false);
    LeaveDetailPresenter presenter;
    String leaveID;
    private LeaveDetailsAdapter adapter;
    /**
     * Handed to the adapter in onViewCreated, which forwards it to each row holder.
     */
    private LeaveDetailsAdapter.LeaveCallBack callBack = new LeaveDetailsCancelCallback(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_leave_details;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty id. Without arguments, leaveID stays null.
            leaveID = bundle.getString("key_leave_id", "");
        }
    }

    /**
     * Both listeners are field initializers, so they exist before onViewCreated attaches them.
     */
    private RefreshLayout.OnRefreshListener refreshListener = new ReloadClickCallback(this);
    private View.OnClickListener navigationListener = new BackClickListener(this);

    @Override
    public void onViewCreated(View view, Bundle saved) {
        super.onViewCreated(view, saved);
        // The view fields must already be assigned, as LeaveDetailsFragment_ViewBinding does, or
        // these calls throw NullPointerException.
        toolbar.setNavigationOnClickListener(navigationListener);
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        adapter = new LeaveDetailsAdapter(getContext(), this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setCallBack(callBack);
    }

    @Override
    public void onActivityCreated(Bundle saved) {
        super.onActivityCreated(saved);
        // Runs after onViewCreated, so the adapter exists when results reach showLeaveDetail.
        presenter = new LeaveDetailsPresenter(getContext(), this);
        presenter.notifyLeaveDetailResult(false, leaveID);
    }


    @Override
    public void showLeaveDetail(LeaveDetails details) {
        // A null details object or a null leaveInfo counts as a network error. A toast is shown
        // and the adapter keeps its previous state.
        if (details == null || details.leaveInfo == null) {
            showToast(getContext().getString(R.string.error_network));
        } else {
            adapter.setLeaveDetails(details);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideDetailLoading() {
        // Null once unbind has cleared the view fields.
        if (contentRefreshLayout != null) {
            if (contentRefreshLayout.isLoading()) {
                contentRefreshLayout.hideLoadingView();
            }
        }
    }


    @Override
    public void showLoading() {
        super.showLoading();
        if (multipleRefreshLayout != null) {
            // 首次进入
            if (refreshed.compareAndSet(false, true)) {
                multipleRefreshLayout.setEnabled(false);
                // 首次进入显示 loading
                if (!multipleRefreshLayout.isLoading()) {
                    multipleRefreshLayout.showLoadingView(false);
                }
            } else if (!multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.autoRefresh(false);
            }
        }
    }


    @Override
    public void showDetailLoading() {
        if (contentRefreshLayout != null) {
            if (!contentRefreshLayout.isLoading()) {
                contentRefreshLayout.showLoadingView(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (multipleRefreshLayout != null) {
            // 首次进入
            if (refreshed.get()) {
                multipleRefreshLayout.setEnabled(true);
                if (multipleRefreshLayout.isLoading()) {
                    multipleRefreshLayout.hideLoadingView();
                }
            }
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
        // The calling activity receives result code 1101, and this activity is then closed.
        getActivity().setResult(1101);
        getActivity().finish();
    }

    @Override
    public void showWarning(String warning) {
        showToast(warning);
    }

    @Override
    public String getPageName() {
        return getString(R.string.leave_details_title);
    }

    /**
     * Both button listeners hold this fragment, and builder.show both creates and displays the
     * dialog.
     */
    final void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.leave_dialog_title);
        builder.setMessage(R.string.leave_dialog_content);
        builder.setNegativeButton(R.string.leave_dialog_cancel, new DismissDialogListener(this));
        builder.setPositiveButton(R.string.leave_dialog_confirm, new CancelConfirmListener(this));
        builder.show();
    }
}
