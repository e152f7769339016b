/*
 * Shows a student's counseling reservations as a paged, pull-to-refresh list. Without an archive
 * type the list is filtered by year, month, status and school; with one it is a plain archive
 * list. onViewCreated reads the student and archive type, then builds the adapter and filters.
 * onActivityCreated runs after it and creates the presenter: in filtered mode it first requests
 * the filter config, whose arrival in showReferConfig sets the defaults and loads page 0; in
 * archive mode it loads page 0 directly. showReservations compares each response with lastPage to
 * reset, append, show the empty state or mark the last row loading.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReferConfig;
import android.edu.business.domain.counseling.ReferMonth;
import android.edu.business.domain.counseling.ReferStatus;
import android.edu.business.domain.counseling.ReferType;
import android.edu.business.domain.counseling.ReferYear;
import android.edu.business.domain.counseling.ReservationList;
import android.edu.business.domain.counseling.SubType;
import android.network.resty.domain.PageEntity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import app.widget.refresh.RefreshLayout;
import app.stats.PageHitBuilder;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.mvp.counseling.ReservationPresenter;
import com.pridano.edu.mvp.counseling.ReservationView;
import com.pridano.edu.ui.counseling.main.DividerDecoration;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.DownSelect;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class ReservationReviewFragment extends BaseFragment implements ReservationView, PageHitBuilder.PageNameProvider {

    Toolbar toolbar;
    MultipleRefreshLayout multipleRefreshLayout;
    RecyclerView recyclerView;
    DownSelect year;
    DownSelect month;
    DownSelect type;
    DownSelect status;
    LinearLayout searchGroup;
    LinearLayout chooseGroup;
    AppBarLayout appBarLayout;

    String selectedSchoolId;     //学校Id
    String selectedYear;         //学年
    String selectedMonth;        //月份
    /**
     * Starts as 0. In archive mode onViewCreated sets it to -1; in filtered mode showReferConfig
     * sets it to the first status in the config.
     */
    int selectedStatus;          //状态

    /** 预约请求接口. */
    private ReservationPresenter presenter;
    /** 记录列表适配. */
    private ReservationReviewAdapter adapter;
    /** 请求记录. */
    PageEntity.Page lastPage;
    /** 存档类型，-1 表示非存档 */
    private int archiveType = -1;
    /** 所有选择. */
    private List<DownSelect> filters = new ArrayList<>();

    /**
     * Read from saved state or from the arguments in onViewCreated, written back in
     * onSaveInstanceState, and replaceable with setStudentID.
     */
    private String studentID;    //学生ID

    private final View.OnClickListener navigationClickListener = new BackClickListener(this);

    /**
     * The keys archive_type and studentID are the same ones that onViewCreated and
     * onSaveInstanceState read and write. Passing -1 as type gives the filtered mode.
     */
    public static ReservationReviewFragment newInstance(int type, String studentID) {
        final ReservationReviewFragment fragment = new ReservationReviewFragment();

        final Bundle arguments = new Bundle();
        arguments.putInt("archive_type", type);
        arguments.putString("studentID", studentID);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reservation_review;
    }

    private final RecyclerView.OnScrollListener scrollListener = new FragmentScrollListener(this, 0);

    /** 列表事件回调 */
    private final ReservationReviewAdapter.ReviewListener adapterListener = new ReservationActionListener(this);

    @Override
    public void showNotice(String content) {
        showToast(content);
    }

    @Override
    public void showWarning(String tip) {
        showToast(tip);
    }

    /** 获取请求记录 */
    final void loadPage(long start) {
        // Does nothing until onActivityCreated has created the presenter. start is the offset of
        // the requested page; 0 asks for the first page, which showReservations treats as a reset.
        if (presenter != null) {
            presenter.submitReservation(true, start, "", studentID, selectedYear, selectedMonth, selectedStatus, selectedSchoolId);
        }
    }
    /** 加载中 */
    @Override
    public void showLoading() {
        super.showLoading();
        // The full loading view is shown only when the layout is not already in its loading state.
        if (multipleRefreshLayout != null && !multipleRefreshLayout.isLoading()) {
            multipleRefreshLayout.showLoadingView(false);
        }
    }
    /** 清除列表数据 */
    private void clearAdapter() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    /** 展示记录列表. */
    @Override
    public void showReservations(PageEntity.Page page, List<ReservationList> reservations) {
        // 刷新结束
        finishRefresh();
        // Empty or missing response. If there is no earlier page, the earlier page started at 0,
        // or this page starts at 0, the list is cleared and the empty state is shown. Otherwise,
        // if the earlier page was the end, appendPage is called (it ignores a null page); if not,
        // the last row is marked as loading.
        if (page == null || page.isEmpty() || reservations == null || reservations.isEmpty()) {
            // lastPage changes only when a response has rows, so this test compares against the
            // last page that actually had rows.
            if (lastPage == null || lastPage.start == 0 || (page != null && isFirstPage(page.start))) {
                // 没有记录，且为空记录
                clearAdapter();
                showEmptyState();
            } else {
                // 显示更多
                if (lastPage.isEnd()) {
                    appendPage(page, reservations);
                } else {
                    showLoadMore();
                }
            }
        } else {
            // 没有错误，没有空记录
            if (lastPage == null || isFirstPage(page.start)) {
                clearAdapter();
            }
            lastPage = page;
            appendPage(page, reservations);
        }
    }

    /**
     * 展示筛选记录
     */
    @Override
    public void showReferConfig(ReferConfig referConfig) {
        // A null config changes nothing and loads no page, so the list stays as it was.
        if(referConfig != null) {
            //学年
            years = referConfig.years;
            //月份
            months = referConfig.months;
            //预约状态
            referStatus = referConfig.referStatus;
            //预约类型
            referTypes = referConfig.referType;
            // Each list may be null or empty. In that case its dropdown is left untouched and its
            // selection keeps its earlier value.
            if(ListUtil.isNotEmpty(years)) {
                List<String> values = new ArrayList<>();
                for(ReferYear result : years) {
                    values.add(result.yearName);
                }
                year.setDatasWithIndex(values,referConfig.selectYearIndex);     //设置学年默认选项
                // selectYearIndex must be a valid index into years, or get throws. The same holds
                // for selectMonthIndex below.
                selectedYear = years.get(referConfig.selectYearIndex).year;
            }
            if(ListUtil.isNotEmpty(months)) {
                List<String> values = new ArrayList<>();
                for(ReferMonth result : months) {
                    values.add(result.monthName);
                }
                month.setDatasWithIndex(values,referConfig.selectMonthIndex);     //设置月份默认选项
                selectedMonth = months.get(referConfig.selectMonthIndex).month;
            }

           if(ListUtil.isNotEmpty(referStatus)) {
                List<String> values = new ArrayList<>();
                for(ReferStatus result : referStatus) {
                    values.add(result.statusName);
                }
                status.setDatas(values);
               // The status dropdown is filled without a default index, and the first status
               // becomes the selection.
               selectedStatus = referStatus.get(0).status;
            }
           if(ListUtil.isNotEmpty(referTypes)) {
               List<String> values = new ArrayList<>();
               if (ListUtil.isNotEmpty(referTypes)) {
                   for (ReferType result : referTypes) {
                       // The type dropdown gets a flat list: each school name followed by its
                       // sub-type names. For example, schools A (types x, y) and B (type z) give
                       // A, x, y, B, z.
                       values.add(result.schoolName);
                       if (ListUtil.isNotEmpty(result.typeList)) {
                           for (SubType result1 : result.typeList) {
                               values.add(result1.typeName);
                           }
                       }
                   }
                   type.setDatas(values);
                   type.setReferDatas(referTypes);     //默认使用第一个学校
                   // The first school becomes the selected school.
                   selectedSchoolId = referTypes.get(0).schoolId;
               }
           }

            //配置信息完毕，加载第一页
            loadPage(0);
        }
    }

    private void showEmptyState() {
        if (multipleRefreshLayout != null) {
            // Archive mode swaps in its own empty layout before showing it. Filtered mode keeps
            // the layout's default empty view.
            if (archiveType != -1) {
                multipleRefreshLayout.setEmptyLayoutId(R.layout.layout_psy_archive_empty);
            }
            multipleRefreshLayout.showEmpty();
        }
    }

    /** 展示更多 */
    private void showLoadMore() {
        if (adapter != null) {
            int lastPosition = adapter.getLastPosition();
            // With no rows the position is -1 and nothing is marked. Otherwise only the last row
            // is redrawn in the loading state.
            if (lastPosition >= 0) {
                adapter.setLoading(true);
                adapter.notifyItemChanged(lastPosition);
            }
        }
    }

    private boolean isFirstPage(long start) {
        // Only offset 0 counts as the first page. Any other start, even a small one, is treated as
        // a following page.
        return start == 0;
    }
    /** 下拉刷新监听 */
    private final RefreshLayout.OnRefreshListener refreshListener = new FragmentRefreshListener(this);
    /** 刷新结束. */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // 刷新结束
        if (multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing()) {
            // The refresh indicator and the loading view are each ended only if active, so calling
            // this when idle does nothing.
            multipleRefreshLayout.finishRefresh();
        }
        // 加载结束
        if (multipleRefreshLayout != null && multipleRefreshLayout.isLoading()) {
            multipleRefreshLayout.hideLoadingView();
        }
    }

    /** 显示列表 */
    private void appendPage(PageEntity.Page page, List<ReservationList> reservations) {
        // A null page skips the append. An empty response with a null page therefore changes
        // nothing, while a valid page redraws every row through notifyDataSetChanged.
        if (page != null && adapter != null) {
            adapter.appendPage(page, reservations);
            adapter.notifyDataSetChanged();
        }
    }

    /** 刷新结束. */
    private void finishRefresh() {
        if (multipleRefreshLayout != null) {
            // Runs before every outcome in showReservations: it re-enables pull-to-refresh and
            // shows content, which showEmptyState may then replace with the empty view.
            multipleRefreshLayout.setEnabled(true);
            multipleRefreshLayout.showContent();
        }
    }

    /** 重新加载第一页数据. */
    final void loadFirstPage() {
        loadPage(0);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 创建请求控制器
        presenter = new ReservationReviewPresenter(getContext(),this);

        // archiveType is already set here because onViewCreated runs before onActivityCreated.
        if(archiveType == -1) {
            //请求配置文件
            presenter.notifyReservationResult(false,studentID);
        }else{
            loadPage(0);    //存档数据则直接读取
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's observer and lists are released, and the presenter is destroyed, whenever
        // the view goes away.
        if(null != adapter)
            adapter.destroy();
        if(null != presenter)
            presenter.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same keys as the arguments, so onViewCreated restores the state the same way it
        // reads fresh arguments.
        outState.putString("studentID", studentID);
        outState.putInt("archive_type", archiveType);
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
        // Reloads from offset 0 with the new id. Before the presenter exists it only stores the
        // id, and onViewCreated may later overwrite it from the arguments.
        loadPage(0);
    }

    /**
     * 存档查询
     */
    public void onSearchGroup() {
        Bundle b = new Bundle();
        b.putString("studentID", studentID);
        // The search screen receives only the student id, not the current filter selections.
        IntentNavigator.openFragmentWithArgs(this, ReservationReviewSearchFragment.class,b);
    }

    @Override
    public String getPageName() {
        return getString(R.string.psy_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state wins over the arguments. Either way, the values read here replace any set
        // earlier.
        if (savedInstanceState != null) {
            studentID = savedInstanceState.getString("studentID");
            archiveType = savedInstanceState.getInt("archive_type", -1);
        } else {
            final Bundle arguments = getArguments();
            if (arguments != null) {
                studentID = arguments.getString("studentID");
                archiveType = arguments.getInt("archive_type", -1);
            }
        }

        if (archiveType != -1) {
            // The archive list is requested with status -1 rather than the default 0.
            selectedStatus = -1;
        }

        // 初始化 toolbar
        toolbar.setNavigationOnClickListener(navigationClickListener);
        // 初始化刷新布局
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        // 初始化适配
        adapter = new ReservationReviewAdapter(getContext(), this);
        adapter.setListener(adapterListener);
        // Must run before the first bind: the adapter needs the listener to create reservation
        // holders.
        adapter.setArchiveType(archiveType);
        recyclerView.setAdapter(adapter);

        // Archive mode hides the search row, the filter row and the app bar, and uses a composite
        // divider decoration. Filtered mode uses DividerDecoration with the same drawable and
        // inset.
        if(archiveType != -1) {
            searchGroup.setVisibility(View.GONE);
            chooseGroup.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.GONE);
            recyclerView.addItemDecoration(
                    new ImageLoaderBuilder(getContext())
                            .add(new DividerItemDecoration.Builder(getContext())
                                    .setDividerResource(R.drawable.icon_divider)
                                    .setStartInset(getContext().getResources().getDimensionPixelSize(R.dimen.reservation_divider_inset))
                                    .build())
                            .build());
        }else{
            recyclerView.addItemDecoration(new DividerDecoration(getContext(), R.drawable.icon_divider, R.dimen.reservation_divider_inset));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(scrollListener);

        // Collects the four dropdowns so deselectOthers can reach each of them.
        filters.add(status);
        filters.add(type);
        filters.add(year);
        filters.add(month);
        //状态
        status.setCallback(new StatusSelectListener(this));
        //学年
        year.setCallback(new YearSelectListener(this));
        //月份
        month.setCallback(new MonthSelectListener(this));
        //类别
        type.setCallback(new TypeSelectListener(this));
    }

    List<ReferYear> years;   //学年

    List<ReferMonth> months; //月份

    List<ReferStatus> referStatus; //预约状态

    private List<ReferType> referTypes;   //预约类型

    /**
     * Dismisses the popup of every dropdown in filters except current, which is matched with
     * equals and left as it is.
     */
    final void deselectOthers(DownSelect current) {
        for (DownSelect select : filters) {
            if (!select.equals(current)) {
                select.dismissPopup();
            }
        }
    }
}
