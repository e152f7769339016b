/*
 * Screen that loads one report by its id and lists it. The id comes from saved state or, on first
 * creation, from the arguments, and is written back in onSaveInstanceState. onViewCreated sets up
 * the views and the PsyReportAdapter, and onActivityCreated creates the presenter and starts the
 * first load. The ReportDetailView methods then switch the MultipleRefreshLayout between loading,
 * content, empty and error states. Pull-to-refresh and the toolbar's back button use listener
 * objects built with this fragment.
 */
package com.pridano.edu.ui.psy.report;

import android.edu.business.domain.psy.ReportDetail;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.stats.PageHitBuilder;
import app.widget.refresh.RefreshLayout;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.psy.ReportDetailPresenter;
import com.pridano.edu.presenter.psy.ReportDetailView;
import com.pridano.edu.widget.PullRefreshHeader;

@Route(path = "/push/PsyReportDetail")
public class PsyReportFragment extends BaseFragment
        implements ReportDetailView, PageHitBuilder.PageNameProvider {
    /**
     * 报告列表。
     */
    RecyclerView recyclerView;
    /**
     * 标题栏。
     */
    Toolbar toolbar;
    /**
     * 下拉刷新。
     */
    MultipleRefreshLayout multipleRefreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_psy_report;
    }

    /**
     * 回调。
     */
    private PsyReportAdapter.Callback callback = new PhotoClickListener(this);
    /**
     * 刷新监听器。
     */
    private RefreshLayout.OnRefreshListener refreshListener = new RetryListener(this);
    /**
     * 页面的适配器。
     */
    private PsyReportAdapter adapter;
    /**
     * 页面的逻辑处理。
     */
    private ReportDetailPresenter presenter;
    /**
     * 报告ID。
     */
    private String reportID;

    /**
     * 加载报告。
     */
    final void requestReport() {
        // Before onActivityCreated the presenter is null and this does nothing; if neither bundle
        // carried an id, reportID is passed as null.
        if (null != presenter) {
            presenter.loadReportDetail(reportID);
        }
    }

    /**
     * 切换到内容视图。
     */
    private void hideRefresh() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showContent();
        }
    }

    private View.OnClickListener navigationListener = new BackClickListener(this);

    @Override
    public void showLoading() {
        super.showLoading();
        // During a pull refresh the layout is left as it is; otherwise pulling is disabled and the
        // full loading view is shown, which hideLoading undoes.
        if (null != multipleRefreshLayout && !multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.setEnabled(false);
            multipleRefreshLayout.showLoadingView(false);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (null != multipleRefreshLayout) {
            // Ends whichever loading mode showLoading left in place: a running pull refresh is
            // finished, otherwise pulling is re-enabled and the loading view hidden.
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            } else {
                multipleRefreshLayout.setEnabled(true);
                multipleRefreshLayout.hideLoadingView();
            }
        }
    }

    @Override
    public String getPageName() {
        // Needs the fragment attached, since getContext is used without a check.
        return getContext().getString(R.string.analytics_view_ExamReport);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the adapter already exists when the first load starts.
        presenter = new ReportPresenter(getContext(), this);
        requestReport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments, so a recreated fragment reloads the same
        // report; both carry the id under the key reportID.
        Bundle b = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (b != null) {
            reportID = b.getString("reportID");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != adapter) {
            // destroy detaches the adapter's observer, so a result that arrives later no longer
            // rebuilds its rows.
            adapter.destroy();
        }

        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with onCreate, which reads this key from saved state first.
        outState.putString("reportID", reportID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields must already be bound to the layout's views here, because they are used
        // without null checks.
        toolbar.setNavigationOnClickListener(navigationListener);
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        // Top-to-bottom order, so the header item at position 0 appears first.
        layout.setReverseLayout(false);
        recyclerView.setLayoutManager(layout);
        adapter = new PsyReportAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Set before any data arrives, so every ImageHolder and DetailHolder is built with this
        // callback.
        adapter.setCallback(callback);
    }

    @Override
    public void showError(String message) {
        if (null != multipleRefreshLayout) {
            multipleRefreshLayout.showError();
        }

        showToast(message);
    }

    /**
     * 显示空数据状态。
     */
    public void showEmptyState() {
        if (null != multipleRefreshLayout) {
            multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public void showReportDetail(ReportDetail reportDetail) {
        // A missing report, or one whose isAllowDetail is false, shows the empty state instead of
        // rows.
        if (null != reportDetail) {
            if (reportDetail.isAllowDetail) {
                hideRefresh();
                if (null != adapter) {
                    adapter.setReportDetail(reportDetail);
                    // Store first, then notify: the notify is what makes the adapter's observer
                    // rebuild the rows from this report.
                    adapter.notifyDataSetChanged();
                }
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }
}
