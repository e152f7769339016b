/*
 * Shows one refer request: the student, basic details, images and review progress, plus optional
 * report and advise buttons. onViewCreated reads the refer id from saved state or arguments and
 * sets up the list. onActivityCreated then creates ReviewPresenter and calls loadData, which sends
 * the detail and progress requests. The presenter's callbacks come back through showReferDetail,
 * showReferProgress, showWarning and showAdviseDetail, which feed ReviewAdapter or open a dialog.
 * A pull-to-refresh runs loadData again, and onDestroyView releases the presenter and the adapter.
 */
package com.pridano.edu.ui.counseling.review;

import android.edu.business.domain.counseling.PsychoRefer;
import android.edu.business.domain.counseling.ReferDetail;
import android.edu.business.domain.counseling.ReferProgress;
import android.edu.business.domain.psy.AdviseDetail;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.widget.refresh.RefreshLayout;
import app.stats.PageHitBuilder;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.mvp.counseling.ReferDetailPresenter;
import com.pridano.edu.mvp.counseling.ReferDetailView;
import com.pridano.edu.ui.psy.report.PsyReportFragment;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.R;

@Route(path = "/push/PsyReferDetail")
public class ReviewFragment extends BaseFragment implements ReferDetailView, PageHitBuilder.PageNameProvider {

    /**
     * Created in onActivityCreated and null before then, so loadData and onAdvise do nothing until
     * it exists.
     */
    private ReferDetailPresenter presenter;

    /**
     * These view fields are set by ReviewFragment_ViewBinding's constructor and nulled by its
     * unbind, which is why later methods check them for null.
     */
    TextView title;
    Toolbar toolbar;
    MultipleRefreshLayout multipleRefreshLayout;
    MultipleRefreshLayout contentRefreshLayout;
    RecyclerView recyclerView;
    View reportLayout;
    TextView report;
    TextView advise;

    private ReviewAdapter adapter;
    /**
     * The refer id is read in onViewCreated and saved under "referID" in onSaveInstanceState.
     */
    private String id;
    /**
     * reportID and adviseID are overwritten by every non-null detail shown. They are read when the
     * report or advise button is tapped.
     */
    private String reportID;
    private String adviseID;

    /**
     * Created along with the fragment, so onViewCreated hands the same callback instance to each
     * new adapter.
     */
    private final ReviewAdapter.ReviewCallback photoListener = new PhotoOpenListener(this);

    /**
     * Starts both requests for the current id. getReferDetail fetches the refer detail and
     * shows loading; notifyProgressResult fetches the progress steps. Nothing happens until
     * onActivityCreated has created the presenter.
     */
    final void loadData() {
        if (null != presenter) {
            presenter.getReferDetail(false, id);
            presenter.notifyProgressResult(false, id);
        }
    }

    /**
     * Switches the outer layout to its content state; called when a non-null detail arrives.
     */
    private void stopRefresh() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showContent();
        }
    }

    /**
     * Switches the outer layout to its error state; used for a null detail and for detail-request
     * warnings.
     */
    private void showLoadFailure() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();

        if (contentRefreshLayout == null) {
            return;
        }
        // Skipped when the overlay is already showing or a pull-to-refresh is running, so the two
        // indicators never stack.
        if (contentRefreshLayout.isLoading() || multipleRefreshLayout.isRefreshing()) {
            return;
        }

        contentRefreshLayout.showLoadingView(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // Each indicator is cleared on its own, so this works whether loading came from
        // showLoading or from a pull. When neither is active, only the superclass call has any
        // effect.
        if (contentRefreshLayout != null && contentRefreshLayout.isLoading()) {
            contentRefreshLayout.hideLoadingView();
        }
        if (multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showWarning(String message) {
        // Shows the message as a toast and switches the whole screen to the error state.
        showToast(message);
        showLoadFailure();
    }

    /**
     * Receives progress-request failures. The empty body leaves the screen unchanged.
     */
    @Override
    public void showMessage(String message) {
    }

    /**
     * Receives advise-detail failures. Nothing is shown here; the callback has already hidden
     * loading.
     */
    @Override
    public void showError(String message) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_review;
    }

    @Override
    public String getPageName() {
        // Page name given through PageHitBuilder.PageNameProvider. It is the same string as the
        // toolbar title.
        return getResources().getString(R.string.psy_review_title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onViewCreated, so by the time loadData sends requests, the views are
        // bound and id has been read.
        presenter = new ReviewPresenter(getContext(), this);
        loadData();
    }

    public void onAdvise() {
        if (presenter != null) {
            // Passes adviseID, not the refer id. The response opens AdviseDialog through
            // showAdviseDetail.
            presenter.getReferProgress(adviseID);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter holds this fragment as its view, so it is destroyed along with the view,
        // together with the adapter.
        if (presenter != null) {
            presenter.destroy();
        }
        if (adapter != null) {
            adapter.destroy();
        }
    }

    public void onReport() {
        // Opens PsyReportFragment with the latest reportID, under the key "reportID".
        Bundle bundle = new Bundle();
        bundle.putString("reportID", reportID);
        IntentNavigator.openFragmentWithArgs(this, PsyReportFragment.class, bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the same key that launch uses for arguments, so onViewCreated reads both
        // sources the same way.
        outState.putSerializable("referID", id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state takes priority over arguments. If there is neither, id stays null and
        // loadData sends its requests with a null id.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("referID");
        }

        title.setText(R.string.psy_review_title);

        toolbar.setNavigationOnClickListener(backListener);

        // The pull header, listener and filter work together: the filter lets a pull start only
        // when recyclerView is scrolled to its top.
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        multipleRefreshLayout.setRefreshFilter(new ContentScrollFilter(this));

        // RecyclerView
        adapter = new ReviewAdapter(getContext());
        // The callback is set before the adapter is attached, so image rows can open the photo
        // viewer from their first bind.
        adapter.setCallback(photoListener);
        // Fixed size tells RecyclerView that changes to the items do not change its own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new MatchWidthLayoutManager(this, getContext());
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // Draws a divider under each title row, inset on the left by space_title_divider.
        recyclerView.addItemDecoration(new TitleDividerDecoration(getContext(), R.drawable.icon_divider, R.dimen.space_title_divider));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showReferDetail(ReferDetail detail) {
        // A null detail shows the error state and leaves the ids, the buttons and the adapter as
        // they were.
        if (null == detail) {
            showLoadFailure();
            return;
        }

        stopRefresh();

        PsychoRefer psychoRefer = detail.psychoRefer;
        reportID = detail.reportID;
        adviseID = detail.adviseID;

        // Visibility changes only when status is 3; for other statuses the controls keep whatever
        // visibility they already had. The container needs either id, while each button needs only
        // its own.
        if (psychoRefer != null && psychoRefer.status == 3) {
            if (reportLayout != null) {
                reportLayout.setVisibility(!TextUtils.isEmpty(reportID)
                                || !TextUtils.isEmpty(adviseID) ? View.VISIBLE : View.GONE);
            }
            if (report != null) {
                report.setVisibility(!TextUtils.isEmpty(reportID) ? View.VISIBLE : View.GONE);
            }
            if (advise != null) {
                advise.setVisibility(!TextUtils.isEmpty(adviseID) ? View.VISIBLE : View.GONE);
            }
        }

        if (null != adapter) {
            // Storing the detail and then notifying triggers ReviewDataObserver, which rebuilds
            // the rows from the new detail together with any progress already stored.
            adapter.setReferDetail(detail);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showReferProgress(ReferProgress progress) {
        // A null progress is ignored, so any progress rows already shown are kept.
        if (null == progress || null == adapter) {
            return;
        }

        adapter.setReferProgress(progress);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAdviseDetail(AdviseDetail detail) {
        if (null != detail) {
            // Each non-null advise response opens a new dialog showing detail.advise; a null
            // detail opens nothing.
            AdviseDialog dialog = new AdviseDialog(getContext());
            dialog.show();
            dialog.setContent(detail.advise);
        }
    }

    /**
     * Starts this screen from the given fragment, passing the refer id as the "referID" argument
     * that onViewCreated reads.
     */
    public static void launch(android.support.v4.app.Fragment fragmentManager, String id) {
        Bundle arguments = new Bundle();
        arguments.putString("referID", id);

        IntentNavigator.openFragmentWithArgs(fragmentManager, ReviewFragment.class, arguments);
    }

    /**
     * Field initializers run during construction, so both listeners exist before onViewCreated
     * attaches them.
     */
    private View.OnClickListener backListener = new BackClickListener(this);

    /**
     * 下拉刷新时重新加载数据
     */
    private final RefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);
}
