/*
 * Shows a student's collected psychology news as a paged pull-to-refresh list backed by
 * NewsPresenter. onViewCreated reads the student ID from saved state or arguments and wires up the
 * toolbar, refresh layout, adapter and scroll listener; onActivityCreated then creates the
 * presenter and loads the first page. The presenter answers through the NewsView methods, which
 * switch the refresh layout between loading, content, empty and error states and push news into
 * the adapter. onDestroyView destroys both the adapter and the presenter.
 */
package com.pridano.edu.ui.psy.collection;

import android.edu.business.domain.psy.News;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import app.stats.PageHitBuilder.PageNameProvider;
import app.paging.EndlessScrollListener;
import app.widget.refresh.RefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.psy.NewsPresenter;
import com.pridano.edu.presenter.psy.NewsView;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.List;
import com.pridano.edu.R;

/** 心理资讯收藏 */
@Route(path = "/push/PsyCollectList")
public class PsyCollectionInfoFragment extends BaseFragment
        implements PageNameProvider, NewsView {

    MultipleRefreshLayout multipleRefreshLayout;
    Toolbar toolbar;
    RecyclerView recyclerView;
    TextView title;

    /** 学生ID */
    String studentID;

    /** 资讯加载 */
    NewsPresenter presenter;

    /** 分页监听 */
    private EndlessScrollListener scrollListener;

    /** item回调接口 */
    private PsyCollectionInfoAdapter.ItemCallback callback;

    /** 列表展示 */
    private PsyCollectionInfoAdapter adapter;

    /** navigation */
    private View.OnClickListener navigationListener;
    /** refresh listener */
    private RefreshLayout.OnRefreshListener refreshListener;

    public PsyCollectionInfoFragment() {
        // Listeners are built once per fragment instance and reused each time the view is created
        // again.
        scrollListener = new PsyCollectionEndlessScrollListener(this, 0);

        callback = new PsyCollectionItemCallback(this);
        navigationListener = new PsyCollectionBackClickListener(this);
        refreshListener = new PsyCollectionRefreshListener(this);
    }

    /** 显示内容 */
    private void hideRefreshing(){
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showContent();
        }
    }

    /** 首页 */
    private void loadFirstPage() {
        if(presenter != null) {
            presenter.loadNews(false, true, studentID);
        }
    }

    /**
     * 加载更多
     */
    final void loadNews(boolean more) {
        // Both loaders do nothing until onActivityCreated has created the presenter.
        if(presenter != null) {
            presenter.loadMoreNews(more, studentID);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();

        /* 如果非手动触发刷新 */
        if (multipleRefreshLayout != null && !multipleRefreshLayout.isRefreshing()) {
            // A pull refresh already shows its own header, so this branch runs only for other
            // loads; disabling the layout blocks pulling while the full loading view is up.
            multipleRefreshLayout.setEnabled(false);
            /* 展现loading */
            multipleRefreshLayout.showLoadingView(false);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        if (multipleRefreshLayout != null) {
            // Mirrors showLoading: a pull refresh is finished, otherwise the layout is re-enabled
            // and the loading view hidden.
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
        return R.layout.fragment_psy_info;
    }

    @Override
    public void showError(String errMessage) {
        if (adapter != null){
            // Sets the adapter's loading flag, so the rebuild gives a footer with error text and a
            // click listener; the message itself is not shown.
            adapter.setLoading(true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWarning(String warnMessage) {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    @Override
    public void showEmpty7() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.psy_information_title);
    }

    @Override
    public void showNews(List<News> newsList, boolean hasMore) {
        // An empty or null page shows the empty state and leaves the adapter's old rows as they
        // are.
        if(ListUtil.isEmpty(newsList)){
            showEmpty7();
        } else {
            hideRefreshing();

            if(adapter != null) {
                // replaceNews only updates newsList; notifyDataSetChanged is what rebuilds the
                // rows.
                adapter.replaceNews(newsList, hasMore);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showMoreNews(List<News> newsList, boolean hasMore) {
        if(adapter != null) {
            // Passing false clears the error footer state once a later page arrives.
            adapter.addNews(newsList, hasMore, false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here, after onViewCreated, so studentID and the adapter already exist when the
        // first page is requested.
        presenter = new PsyCollectionInfoPresenter(getContext(), this);

        loadFirstPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(adapter != null) {
            // Clears the rows and unregisters the observer; a new adapter is made if the view is
            // created again.
            adapter.destroy();
        }

        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state is used only when it holds studentID; otherwise the fragment arguments are
        // read, and if neither is present studentID stays null.
        if(savedInstanceState == null || !savedInstanceState.containsKey("studentID")) {
            savedInstanceState = getArguments();
        }
        if(savedInstanceState != null) {
            studentID = savedInstanceState.getString("studentID");
        }

        /* 导航条 */
        toolbar.setNavigationOnClickListener(navigationListener);
        /* 刷新 */
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setReverseLayout(false);
        recyclerView.setLayoutManager(manager);

        adapter = new PsyCollectionInfoAdapter(getContext());
        adapter.setCallback(callback);

        /* 设置分页监听器 */
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
    }
}
