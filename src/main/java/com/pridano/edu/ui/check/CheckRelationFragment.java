/*
 * Screen for reviewing relatives. It owns the RecyclerView, the CheckRelationAdapter and a
 * RelativesPresenterImpl, and serves as the presenter's RelativeView. onViewCreated builds the
 * adapter; afterwards onActivityCreated creates the presenter and requests the first page. The
 * presenter answers through the show methods, which either switch the MultipleRefreshLayout
 * between content, loading, empty and error states or feed the adapter. Pull-to-refresh, scroll
 * paging, footer retry and a review push all lead back to presenter calls.
 */
package com.pridano.edu.ui.check;

import android.edu.business.domain.Relative;
import android.edu.push.domain.PushMessage;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import app.stats.PageHitBuilder;
import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import app.widget.refresh.RefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.base.PushAwareFragment;
import com.pridano.edu.presenter.RelativePresenter;
import com.pridano.edu.presenter.RelativeView;
import com.pridano.edu.ui.message.ScrollLoadListener;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.widget.SwipeItemLayout;

import java.util.List;
import com.pridano.edu.R;

/**
 * 校验亲友.
 */
@Route(path = "/push/RelativesReview")
public class CheckRelationFragment extends PushAwareFragment implements PageHitBuilder.PageNameProvider, RelativeView {

    /**
     * CheckRelationFragment_ViewBinding assigns these fields and its unbind nulls them, which is
     * why most methods check them for null.
     */
    MultipleRefreshLayout multipleRefreshLayout;
    Toolbar toolbar;
    RecyclerView recyclerView;

    /**
     * Created in onActivityCreated and null before that, so every listener that uses it checks
     * first.
     */
    RelativePresenter presenter;
    private CheckRelationAdapter adapter;

    private final ScrollLoadListener scrollListener = new LoadMoreScrollListener(this, 0);

    private View.OnClickListener backListener = new BackClickListener(this);
    private CheckRelationAdapter.ActionListener callback = new AdapterActionListener(this);
    private RefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);

    private void stopRefreshing() {
        if (null != multipleRefreshLayout) {
            multipleRefreshLayout.showContent();
        }
    }

    /**
     * Also runs when a review push arrives, with false. Pull-to-refresh calls it with false.
     */
    final void loadRelatives(boolean useCache) {
        if (null != presenter) {
            presenter.reloadRelatives(useCache);
        }
    }

    public void refreshRelatives() {
        if (null != presenter) {
            // Requests the first page with the arguments false and true; onActivityCreated uses
            // this once.
            presenter.loadRelativesPage(false, true);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // During a pull-to-refresh the pull header already shows progress, so the full loading
        // view appears only otherwise. Pulling stays disabled until hideLoading re-enables it.
        if (null != multipleRefreshLayout && !multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.setEnabled(false);
            multipleRefreshLayout.showLoadingView(false);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (null != multipleRefreshLayout) {
            // Ends whichever indicator showLoading left active: either the pull header, or the
            // loading view, with pulling enabled again.
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            } else {
                multipleRefreshLayout.setEnabled(true);
                multipleRefreshLayout.hideLoadingView();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_relation;
    }

    @Override
    protected void onPushMessage(PushMessage message) {
        super.onPushMessage(message);
        PushMessage.Action action = message.action;
        if (action != null) {
            switch (action) {
                // A relatives-review push reloads the list without cache; other actions are
                // ignored here.
                case NOTICE_RELATIVES_REVIEW:
                    loadRelatives(false);
                    break;
            }
        }
    }

    @Override
    public void showLoadError(String errorMessage) {
        if (null != multipleRefreshLayout) {
            // The errorMessage is not displayed; only the layout's error state is.
            multipleRefreshLayout.showError();
        }
    }

    @Override
    public void showRelatives(List<Relative> newItems, boolean noMore) {
        // An empty page shows the empty state and leaves the adapter's old data in place.
        if (ListUtil.isEmpty(newItems)) {
            showNoRelatives();
        } else {
            stopRefreshing();
            if (null != adapter) {
                // setData replaces the relatives, and notifyDataSetChanged makes ItemsObserver
                // rebuild the rows.
                adapter.setData(newItems, noMore);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.title_check_relation);
    }

    @Override
    public void showAddError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, after onViewCreated has built the adapter, so its results
        // have somewhere to go.
        this.presenter = new RelativesPresenterImpl(getContext(), this);
        this.refreshRelatives();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed before the adapter clears its lists and unregisters its
        // observer.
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
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        toolbar.setNavigationOnClickListener(backListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView r = recyclerView;
        // Rows are separated by a divider built from the icon_divider drawable and wrapped in the
        // composite decoration builder.
        ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(getContext());
        DividerItemDecoration.Builder dBuilder = new DividerItemDecoration.Builder(getContext());
        dBuilder.setDividerResource(R.drawable.icon_divider);
        imageLoaderBuilder.add(dBuilder.build());
        r.addItemDecoration(imageLoaderBuilder.build());

        adapter = new CheckRelationAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // bind reads the listener at bind time, and rows bound without it get no pass or cancel
        // handlers.
        adapter.setActionListener(callback);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
    }

    @Override
    public void showPendingRelatives(List<Relative> newItems, boolean noMore) {
        if (null != adapter) {
            // Later pages are appended to the existing relatives and reset loadFailed, so the
            // footer returns to its loading state.
            adapter.addData(newItems, noMore, false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRemoveError(String errorMessage) {
        if (null != adapter) {
            // A later-page failure keeps the list and, after the rebuild, switches the footer to
            // tap-to-retry.
            adapter.setLoadFailed(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoRelatives() {
        if (null != multipleRefreshLayout) {
            multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public void showRelativeResult(String msg, int position, boolean success) {
        if (null != adapter) {
            // The msg text is not shown; only the row's status changes.
            adapter.updateStatus(position, success);
        }
        clearLocalCache();
    }

}
