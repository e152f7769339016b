/*
 * Screen for submitting a counseling reservation for one student. onViewCreated reads the student
 * from saved state or arguments and stamps the date with the current time. It also wires the
 * toolbar, the refresh layout, the adapter and a three-span grid. onActivityCreated then builds
 * the image picker and the presenter and requests the settings. The presenter answers through the
 * ReferApplyView methods: showReferSettings fills the adapter, and showReferApply closes the
 * screen and launches ReviewFragment with the new id.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Intent;
import android.edu.business.domain.Student;
import android.edu.business.domain.counseling.ReferApply;
import android.edu.business.domain.counseling.ReferCofing;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import app.broadcast.BroadcastManager;
import app.picker.ImagePicker;
import app.widget.refresh.RefreshLayout;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.mvp.counseling.ReferApplyPresenter;
import com.pridano.edu.mvp.counseling.ReferApplyView;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.ui.counseling.main.DividerDecoration;
import com.pridano.edu.ui.counseling.review.ReviewFragment;
import com.pridano.edu.util.ImagePickerDialog;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.List;
import com.pridano.edu.R;

/**
 * studentID and studentName are read from the bundle and saved again. date is reset to the current
 * time on every view creation and is never saved. Each listener field is built once with the
 * fragment and wraps it.
 */
public class ReservationFragment extends BaseFragment implements ReferApplyView {
    Toolbar toolbar;
    TextView title;
    MultipleRefreshLayout multipleRefreshLayout;
    RecyclerView recyclerView;
    // 学生ID
    private String studentID;
    // 学生姓名
    private String studentName;
    // 学生列表
    private List<Student> students;

    // 当前打开日期
    long date;
    // 图片选择控件
    ImagePickerDialog activityResultHelper;

    // 导航按钮点击监听
    private final View.OnClickListener navigationListener = new CloseClickListener(this);

    /**
     * 图片选择回调处理
     */
    private final ImagePicker.PickerCallback pickerListener = new ImagePickListener(this);

    // 下拉刷新监听
    private final RefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);

    // 数据列表
    ReservationAdapter adapter;

    // 申请监听
    private final ReservationAdapter.ReservationCallback callback = new ReservationListener(this);

    // 申请操作类
    private ReferApplyPresenter presenter;

    // 加载咨询预约设置
    final void loadReservations() {
        // This does nothing until onActivityCreated has created the presenter. After that it
        // passes true, the open date and the student id to notifyReferApplyResult.
        if (presenter != null) {
            presenter.notifyReferApplyResult(true, this.date, this.studentID);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();

        if (multipleRefreshLayout != null) {
            // autoRefresh is skipped while a refresh or a load-more is already running, so a
            // second one is not started on top of it.
            if (!multipleRefreshLayout.isRefreshing() && !multipleRefreshLayout.isLoadingMore()) { // 加载列表
                multipleRefreshLayout.autoRefresh(true);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        // A message sent through this path also switches the layout to its error state. showError
        // avoids that by calling super.showToast directly.
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing()) { // 关闭下拉刷新
            multipleRefreshLayout.finishRefresh();
        }

        if (multipleRefreshLayout != null && multipleRefreshLayout.isLoadingMore()) { // 关闭分页加载
            multipleRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 图片选择帮助类
        ImagePickerDialog.ImagePickerBuilder pickerBuilder = new ImagePickerDialog.ImagePickerBuilder(this);
        pickerBuilder.setResultCallback(pickerListener);
        // Until this is built, every activity result goes straight to the superclass.
        activityResultHelper = pickerBuilder.build();

        // 初始化申请操作类
        presenter = new ReservationPresenter(getContext(), this);

        // 加载咨询预约设置
        loadReservations();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper returns true when it consumed the result. Only unconsumed results, or all
        // results while the helper is null, reach super.
        if (activityResultHelper == null || !this.activityResultHelper.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onApply() {
        // Before both onViewCreated and onActivityCreated have run, the call is ignored. Otherwise
        // the adapter's submit receives the presenter.
        if (adapter != null && presenter != null) {
            this.adapter.submit(presenter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adapter != null) {
            adapter.onDestroy();
        }

        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id and name are saved. onViewCreated reads the same keys back and recomputes
        // date.
        outState.putString("studentID", studentID);
        outState.putString("studentName", studentName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On first creation the fragment arguments stand in for the bundle, so the same
        // "studentID" and "studentName" keys serve both launch and restore.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }

        // With neither a bundle nor arguments, students, studentID, studentName and date keep
        // their defaults, and the adapter receives a null student.
        if (savedInstanceState != null) {
            PortalState portalState = (PortalState) PortalActions.getStore(getContext()).state();
            // 学生列表
            this.students = portalState.students;
            // 学生信息及申请日期
            this.studentID = savedInstanceState.getString("studentID");
            this.studentName = savedInstanceState.getString("studentName");
            this.date = System.currentTimeMillis();
        }

        // 标题
        title.setText(R.string.psy_reservation_apply);
        // 关闭
        toolbar.setNavigationOnClickListener(navigationListener);

        // 设置刷新辅助类
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        // 设置加载监听
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // 设置适配器
        adapter = new ReservationAdapter(getContext());
        adapter.setCallback(callback);
        adapter.setStudent(studentID, studentName);
        // 设置数据列表
        recyclerView.setAdapter(adapter);

        // 设置列表分割线
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), R.drawable.icon_divider, R.dimen.reservation_divider_inset));

        // 设置分栏管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        // 设置分栏宽度
        gridLayoutManager.setSpanSizeLookup(new ReservationSpanSizeLookup(this));
        // The grid has three spans per row, and ReservationSpanSizeLookup, built around this
        // fragment, decides how many each position takes.
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_psy_refer_apply;
    }

    @Override
    public void showError(String message) {
        // This goes to the superclass toast directly, so an error message leaves the refresh
        // layout in its current state.
        super.showToast(message);
    }

    @Override
    public void showReferSettings(ReferCofing settings) {
        // Null settings switch the layout to its error state and stop here. Otherwise the content
        // is shown and every adapter row is redrawn with the new settings.
        if (settings == null && this.multipleRefreshLayout != null) {
            this.multipleRefreshLayout.showError();
            return;
        }

        if (this.multipleRefreshLayout != null) {
            this.multipleRefreshLayout.showContent();
        }

        if (this.adapter != null) {
            this.adapter.setConfig(settings);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showReferApply(ReferApply apply) {
        // A null result changes nothing. On success the activity is finished first, then a
        // progress broadcast goes out with no extras, and ReviewFragment.launch gets the new apply
        // id.
        if (apply != null) {
            // 关闭界面
            getActivity().finish();
            // 申请成功，发送广播
            BroadcastManager.sendBroadcast2(getContext(), EventActions.ACTION_NOTIFY_RESERVATION_PROGRESS, null);
            // 打开预约详情界面
            ReviewFragment.launch(this, apply.id);
        }
    }
}
