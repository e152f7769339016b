/*
 * Shows a pull-to-refresh list of psychological activities, or of archive entries when an archive
 * type is given. onCreate reads studentID and archiveType from the arguments set by newInstance.
 * onViewCreated sets up the toolbar, refresh layout, optional divider, adapter and broadcast
 * registration. onActivityCreated then creates the presenter and requests the first page, so the
 * adapter exists before results arrive. The presenter answers through the EventListView methods,
 * which fill the adapter or switch the refresh layout between content, loading, error and empty
 * states, and onDestroyView releases the adapter, presenter and broadcast registration.
 */
package com.pridano.edu.ui.psy.event;

import android.edu.business.domain.psy.EventList;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import app.broadcast.BroadcastManager;
import app.stats.PageHitBuilder;
import app.paging.EndlessScrollListener;
import app.paging.decoration.CompositeItemDecoration;
import app.paging.decoration.DividerItemDecoration;
import app.widget.refresh.RefreshLayout;

import com.pridano.edu.event2.EventActions;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.psy.EventListPresenter;
import com.pridano.edu.presenter.psy.EventListView;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.List;
import com.pridano.edu.R;

/**
 * 心理活动列表
 */
public class PsyEventFragment extends BaseFragment implements PageHitBuilder.PageNameProvider, EventListView {
    Toolbar toolbar;

    RecyclerView recyclerView;

    TextView title;
    MultipleRefreshLayout multipleRefreshLayout;
    AppBarLayout appBarLayout;

    EventListPresenter presenter;
    private PsyEventAdapter adapter;
    private BroadcastManager loader;
    /**
     * -1 means no archive type: the app bar stays visible, no divider is added and the default
     * empty layout is used.
     */
    private int archiveType = -1;
    /**
     * Set from the arguments or by setStudentId, and passed with every presenter request.
     */
    String studentID;

    /**
     * 接收刷新列表的广播
     */
    private final BroadcastManager.ReceiverCallback loadListener = new EventResultListener(this);

    /**
     * 监听加载更多事件
     */
    private EndlessScrollListener scrollListener = new ScrollLoadListener(this, 0);

    /**
     * 列表项响应回调事件
     */
    private final PsyEventAdapter.ItemCallback callback = new FragmentAdapterCallback(this);

    /**
     * 监听顶部导航返回按钮事件
     */
    private final View.OnClickListener navListener = new BackClickListener(this);

    /**
     * 下拉刷新事件
     */
    private final RefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);

    /**
     * 用于构造Fragment实例
     */
    public static PsyEventFragment newInstance(int archiveType, String studentID) {
        // Values go into the Bundle because fragment arguments survive re-creation; onCreate reads
        // them back under the same keys.
        PsyEventFragment fragment = new PsyEventFragment();
        Bundle args = new Bundle();
        args.putInt("archive_type", archiveType);
        args.putString("studentID", studentID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 隐藏刷新动画
     */
    private void hideRefreshing() {
        // Does nothing before the view exists.
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showContent();  // 隐藏加载动画
        }
    }

    /**
     * 加载首页内容
     */
    private void loadFirstPage() {
        if (this.presenter != null) {
            // Before onActivityCreated there is no presenter, and the call does nothing.
            this.presenter.loadEvents(this.archiveType,false, studentID, true);
        }
    }

    /**
     * 加载更多
     */
    public void reload(boolean refresh) {
        if (this.presenter != null) {
            // Uses the stored studentID; without a presenter nothing happens.
            presenter.loadMoreEvents(studentID, refresh);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_psy_event;
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // A pull-down refresh already shows its own indicator, so the full loading view appears
        // only when no refresh is running, and pulling is disabled meanwhile.
        if (multipleRefreshLayout != null && !multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.setEnabled(false);  // 禁用刷新事件
            multipleRefreshLayout.showLoadingView(false);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        if (multipleRefreshLayout != null) {
            // Mirrors showLoading: a running pull refresh is finished; otherwise pulling is
            // enabled again and the loading view hidden.
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();  // 恢复上次的加载视图
            } else {
                multipleRefreshLayout.setEnabled(true);  // 启动刷新事件
                multipleRefreshLayout.hideLoadingView();
            }
        }
    }

    /*< 设置学生ID */
    public void setStudentId(String studentId){
        this.studentID = studentId;
    }

    /**
     * 追加活动列表数据
     */
    @Override
    public void showEvents(List<EventList> list, boolean isEnd) {
        // Appends to the adapter's data with loading set to false and redraws the whole list.
        if (this.adapter != null) {
            this.adapter.addEvents(list, isEnd, false);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreEvents(List<EventList> list, boolean isEnd) {
        // A null or empty list shows the empty state and leaves the adapter and the refresh
        // animation untouched.
        if (ListUtil.isEmpty(list)) {
            showEmpty6();
            return;
        }

        hideRefreshing();

        if (this.adapter != null) {
            // replaceEvents drops the earlier data, so only the given list remains.
            adapter.replaceEvents(list,isEnd);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created after onViewCreated has built the adapter, so the first results have an adapter
        // to fill.
        this.presenter = new com.pridano.edu.ui.psy.event.EventListPresenter(getContext(), this);

        this.loadFirstPage();  // 首次载入内容
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, studentID stays null and archiveType stays -1.
        if (args != null) {
            this.studentID = args.getString("studentID");
            this.archiveType = args.getInt("archive_type", -1);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The adapter clears its data and unregisters its observer before the presenter and the
        // broadcast registration are released.
        if (this.adapter != null) {
            this.adapter.destroy();
        }

        if (this.presenter != null) {
            this.presenter.destroy();
        }

        if (this.loader != null) {
            this.loader.unregister(EventActions.nameOf(this));
            // Nulling the manager makes a repeated onDestroyView skip the unregister.
            this.loader = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(this.navListener);
        // 指定档案类型时隐藏头部标题
        if(this.archiveType != -1){
            appBarLayout.setVisibility(View.GONE);
        }

        // 加载"下拉刷新"视图
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(this.refreshListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);

        // Archive mode adds a divider between rows, inset by list_divider_inset pixels from the
        // start edge.
        if(this.archiveType != -1){
            RecyclerView recyclerView = this.recyclerView;
            CompositeItemDecoration.ImageLoaderBuilder builder = new CompositeItemDecoration.ImageLoaderBuilder(getContext());
            int dividerHeight = getContext().getResources().getDimensionPixelSize(R.dimen.list_divider_inset);
            DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
            dividerBuilder.setDividerResource(R.drawable.icon_divider);
            dividerBuilder.setStartInset(dividerHeight);
            builder.add(dividerBuilder.build());
            recyclerView.addItemDecoration(builder.build());
        }

        this.adapter = new PsyEventAdapter(getContext(), this.archiveType);
        this.adapter.setCallback(this.callback);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(this.scrollListener);

        this.loader = new BroadcastManager(getContext());
        // Registered under EventActions.nameOf(this) for ACTION_NOTIFY_EVENT_LIST; onDestroyView
        // unregisters under the same name.
        this.loader.register(EventActions.nameOf(this), this.loadListener, EventActions.ACTION_NOTIFY_EVENT_LIST);
    }

    @Override
    public void showError(String error) {
        if (this.adapter != null) {
            // A paging error keeps the list visible: the adapter's loading flag is set to true and
            // the list is redrawn.
            this.adapter.setLoading(true);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWarning(String warning) {
        if (this.multipleRefreshLayout != null) {
            // Unlike showError, this replaces the whole list area with the layout's error view.
            this.multipleRefreshLayout.showError();
        }
    }

    @Override
    public void showEmpty6() {
        if (this.multipleRefreshLayout != null) {
            // In archive mode the empty layout is switched to layout_psy_archive_empty before it
            // is shown.
            if(archiveType != -1)
                this.multipleRefreshLayout.setEmptyLayoutId(R.layout.layout_psy_archive_empty);
            this.multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public String getPageName() {
        // The page name reported for statistics is the localized activity list title.
        return getString(R.string.psy_event_title);
    }

}
