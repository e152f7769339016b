/*
 * Shows one event's detail page with its register and cancel buttons. onCreate reads the activity
 * and student ids from saved state or arguments. onViewCreated wires the toolbar, pull refresh,
 * list decoration and adapter, then onActivityCreated creates the presenter and requests the
 * detail. The presenter answers through the EventDetailView methods: showEventDetail hands the
 * detail to the adapter and sets the buttons from status and apply flag. showMessage reloads after
 * an action. The view fields are assigned and nulled by PsyEventDetailFragment_ViewBinding.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.edu.business.domain.psy.EventDetail;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.psy.EventDetailPresenter;
import com.pridano.edu.presenter.psy.EventDetailView;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.widget.PullRefreshHeader;
import app.stats.PageHitBuilder;
import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import app.widget.refresh.RefreshLayout;
import com.pridano.edu.R;

/**
 * 活动详情
 */
@Route(path = "/push/PsyActivityDetail")
public class PsyEventDetailFragment extends BaseFragment implements EventDetailView, PageHitBuilder.PageNameProvider {

    @Override
    protected int getLayoutResId() {
        // Layout holding the toolbar, refresh layout, list and both buttons bound by
        // PsyEventDetailFragment_ViewBinding.
        return R.layout.fragment_psy_event_detail;
    }

    Toolbar toolbar;
    MultipleRefreshLayout multipleRefreshLayout;
    RecyclerView recyclerView;
    TextView btnCancel;
    TextView btnRegister;

    // ################################# 下拉加载的事件和点击事件 ####################################
    private RefreshLayout.OnRefreshListener refreshListener = new EventDetailRetryListener(this);
    // 点击事件
    private View.OnClickListener backClickListener = new EventDetailBackClickListener(this);
    // 报名取消
    private void setCancelVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden cancel button takes no space next to the
        // register button.
        btnCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the ids under the same keys that onCreate reads back; "activityID" equals
     * ACTIVITY_ID.
     */
    public static void start(Fragment from, String id, String studentID) {
        Bundle bundle = new Bundle();
        bundle.putString("studentID", studentID);
        bundle.putString("activityID", id);
        IntentNavigator.openFragmentWithArgs(from, PsyEventDetailFragment.class, bundle);
    }

    private static final String ACTIVITY_ID = "activityID";

    // 报名与取消的操作类型
    private static final int REGISTER_ENTRY = 0;
    /**
     * This is the code cancel() sends to the presenter.
     */
    private static final int REFRESH_ENTRY = 1;

    // 参数
    private String activityId;
    private String studentID;

    // ####################################### 展示 #######################################
    private EventDetailPresenter presenter;
    private PsyEventDetailAdapter adapter;
    // 页面回调
    private PsyEventDetailAdapter.EventCallback callback = new EventDetailCallback(this);

    /**
     * Sends the action code (0 from register, 1 from cancel) to the presenter along with the
     * stored ids. It does nothing until onActivityCreated has created the presenter.
     */
    private void apply(int id) {
        if (presenter != null) {
            presenter.loadEventDetail(activityId, id, studentID);
        }
    }

    /**
     * 注册
     */
    public void register() {
        apply(REGISTER_ENTRY);
    }

    /**
     * 取消活动
     */
    public void cancel() {
        // Passes code 1, REFRESH_ENTRY, through apply.
        apply(REFRESH_ENTRY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys onCreate reads, so a recreated fragment gets its ids back.
        outState.putString(ACTIVITY_ID, activityId);
        outState.putString("studentID", studentID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence, and on first creation the start arguments are used. If
        // neither exists, both ids stay null.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (bundle != null) {
            activityId = bundle.getString(ACTIVITY_ID);
            studentID = bundle.getString("studentID");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cancel button stays hidden until showEventDetail reports that the student has
        // applied.
        setCancelVisible(false);

        toolbar.setNavigationOnClickListener(backClickListener);
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));

        // Layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);

        // item 分割线
        ImageLoaderBuilder decorationBuilder = new ImageLoaderBuilder(getContext());
        DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
        dividerBuilder.setDividerResource(R.drawable.icon_divider);
        dividerBuilder.setStartInset(getResources().getDimensionPixelSize(R.dimen.list_divider_inset));
        // The divider is added for view type 3, the standard icon rows, inset from the start by
        // list_divider_inset.
        decorationBuilder.addForTypes(3, 3, dividerBuilder.build());
        recyclerView.addItemDecoration(decorationBuilder.build());

        // A new adapter is made with each view, and onDestroyView destroys it.
        adapter = new PsyEventDetailAdapter(getContext());
        adapter.setCallback(callback);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getPageName() {
        return getString(R.string.psy_event_title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover a view torn down before the adapter or presenter was created.
        if (adapter != null) {
            adapter.destroy();
        }
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created after the view exists, then the first load is requested at once.
        presenter = new PsyEventDetailPresenter(getContext(), this);
        loadDetail();
    }

    @Override
    public void showEventDetail(EventDetail eventDetail) {
        // A null detail shows the empty state and leaves the buttons as they were.
        if (eventDetail != null) {
            if (adapter != null) {
                hideRefreshing();
                // The detail is stored before notifying, because ItemsObserver rebuilds the rows
                // from the stored detail during the notify.
                adapter.setEventDetail(eventDetail);
                adapter.notifyDataSetChanged();
            }
            // Runs even when the adapter is null, so the buttons still reflect the latest detail.
            updateButtonState(eventDetail.activityStatus, eventDetail.isApply);
        } else {
            showLoadError();
        }
    }

    final void loadDetail() {
        if (presenter != null) {
            // Both the first load in onActivityCreated and the reload in showMessage go through
            // this call.
            presenter.submitEventFeedback(activityId, studentID);
        }
    }

    private void hideRefreshing() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showContent();
        }
    }

    public void showLoadError() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public void showWarning(String msg) {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
        // A warning shows the error state and also disables registration.
        btnRegister.setEnabled(false);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showMessage(int action, String msg) {
        showToast(msg);
        // Reloading after an action message lets showEventDetail reset the buttons to the new
        // status.
        loadDetail();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (multipleRefreshLayout != null) {
            // An active pull refresh is finished. Otherwise the loading view from showLoading is
            // hidden and pulling is enabled again.
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            } else {
                multipleRefreshLayout.setEnabled(true);
                multipleRefreshLayout.hideLoadingView();
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // During a pull refresh nothing changes here. Otherwise pulling is disabled while the full
        // loading view is shown.
        if (multipleRefreshLayout != null && !multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.setEnabled(false);
            multipleRefreshLayout.showLoadingView(false);
        }
    }

    // ##################################### 状态判定 ############################################
    private void updateButtonState(int state, boolean isApply) {
        // The background is reset first because case 2 is the only one that changes it. Without
        // the reset, the gray background would stay after the status changes.
        btnRegister.setBackgroundResource(R.drawable.btn_primary_corner);
        // Code 0 lets the student register, or shows the registered state with cancel. Codes 1 and
        // 2 show fixed disabled texts, and 2 also turns the button gray. Code 3 shows the
        // registered state if applied, otherwise the full text. Other codes change only the
        // background.
        switch (state) {
            case 0:
                updateRegisterButton(isApply);
                break;
            case 1:
                showRegisterText(getString(R.string.psy_event_register_already_end));
                break;
            case 2:
                showRegisterText(getString(R.string.psy_event_already_end));
                btnRegister.setBackgroundResource(R.drawable.btn_gray_corner);
                break;
            case 3:
                if (isApply) {
                    updateRegisterButton(isApply);
                } else {
                    showClosedState();
                }
                break;
        }
    }

    /**
     * Hides cancel and disables register with the full text.
     */
    private void showClosedState() {
        setCancelVisible(false);
        btnRegister.setEnabled(false);
        btnRegister.setText(getString(R.string.psy_event_register_full));
    }

    /**
     * When isApply is true, cancel is shown and register is disabled with the registered text.
     * When it is false, cancel is hidden and register is enabled with the join text.
     */
    private void updateRegisterButton(boolean isApply) {
        setCancelVisible(isApply);
        btnRegister.setEnabled(!isApply);
        btnRegister.setText(getString(isApply ? R.string.psy_event_you_have_register : R.string.psy_event_want_register));
    }

    private void showRegisterText(String text) {
        setCancelVisible(false);
        btnRegister.setEnabled(false);
        btnRegister.setText(text);
    }
}
