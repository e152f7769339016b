/*
 * Screen listing the function groups for one student. onViewCreated wires the toolbar,
 * pull-to-refresh and adapter; onActivityCreated reads the student, creates the MorePresenter,
 * subscribes to message notifications and starts the first load. The presenter reports back
 * through showFunctions, showError, showLoading and hideLoading. onDestroyView tears the presenter
 * and broadcaster down, which is why those methods check for unset views. The listener classes
 * hold this fragment and call back into its package-level methods.
 */
package com.pridano.edu.ui.more;

import android.edu.business.domain.MoreFunction;
import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.presenter.function.MoreFunctionView;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.List;

import app.broadcast.BroadcastManager;
import app.stats.PageHitBuilder;

/**
 * All function groups of the selected student. Web functions open in the browser, in-app links
 * go through the router with the student.
 */
@Route(path = "/push/More")
public class MoreFragment extends BaseFragment implements MoreFunctionView, PageHitBuilder.PageNameProvider {
    /**
     * Serializable student whose studentID scopes the load; it stays null when no arguments were
     * passed.
     */
    Student student;

    Toolbar toolbar;
    MultipleRefreshLayout multipleRefreshLayout;
    RecyclerView recyclerView;

    private MorePresenter presenter;
    private MoreAdapter adapter;
    private BroadcastManager broadcaster;

    private final View.OnClickListener backListener = new MoreBackClickListener(this);
    private final MoreAdapter.ItemActionCallback itemCallback = new MoreItemCallback(this);
    private final BroadcastManager.ReceiverCallback receiverCallback = new MoreReceiverCallback(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_more;
    }

    @Override
    public String getPageName() {
        return getString(R.string.title_more);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);
        multipleRefreshLayout = view.findViewById(R.id.multiple_refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);

        toolbar.setTitle(R.string.title_more);
        toolbar.setNavigationOnClickListener(backListener);
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(new MoreRefreshListener(this));

        adapter = new MoreAdapter(getContext());
        adapter.setCallback(itemCallback);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state takes priority over arguments, so a re-created fragment keeps the student it
        // had; onSaveInstanceState stores it under the same key.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            student = (Student) args.getSerializable("student");
        }
        presenter = new MorePresenter(getContext(), this);
        // Unread counts change with new messages, so the list is reloaded on each notify.
        broadcaster = new BroadcastManager(getContext());
        broadcaster.register(EventActions.nameOf(this), receiverCallback, EventActions.ACTION_NOTIFY_MESSAGE);
        // The first load is not forced; a pull refresh passes true.
        loadFunctions(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When student is null nothing is stored, and a restore then leaves it null, because a
        // non-null saved state replaces the arguments entirely.
        if (student != null) {
            outState.putSerializable("student", student);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the fields makes loadFunctions a no-op once the view is gone, for example on a
        // late notify or refresh.
        if (broadcaster != null) {
            broadcaster.destroy();
            broadcaster = null;
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    final void loadFunctions(boolean force) {
        if (presenter != null) {
            // A missing student is sent as a null id rather than skipping the load.
            presenter.notifyFunctionResult(force, student != null ? student.studentID : null);
        }
    }

    /**
     * A leave request for a student with no attendance device cannot be made; the tip dialog shows
     * instead.
     */
    final boolean isLeavePage(String url) {
        // True only for a url containing the leave route when the student is unknown or has no
        // device; for example, a leave url for a student with isDevice true returns false.
        return !TextUtils.isEmpty(url) && url.contains("/push/Leave")
                && (student == null || !student.isDevice);
    }

    final void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.title_tips);
        builder.setMessage(R.string.message_not_attendance);
        builder.setPositiveButton(R.string.opt_confirm, new MoreDialogClickListener(this));
        builder.show();
    }

    @Override
    public void showFunctions(List<MoreFunction> result) {
        // A reply that arrives while the views are unset is ignored.
        if (adapter == null || multipleRefreshLayout == null) {
            return;
        }
        adapter.setFunctions(result);
        adapter.notifyDataSetChanged();
        // Emptiness is judged by the rows after filtering, so groups that all lacked items still
        // show the empty state.
        if (adapter.getItemCount() == 0) {
            multipleRefreshLayout.showEmpty();
        } else {
            multipleRefreshLayout.showContent();
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
        // Rows already shown stay visible; the error view replaces only an empty list.
        if (adapter != null && adapter.getItemCount() == 0 && multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    @Override
    public void showLoading() {
        // The guard keeps a user's pull, which is already refreshing, from being restarted by the
        // presenter's showLoading.
        if (multipleRefreshLayout != null && !multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.autoRefresh(false);
        }
    }

    @Override
    public void hideLoading() {
        if (multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.finishRefresh();
        }
    }
}
