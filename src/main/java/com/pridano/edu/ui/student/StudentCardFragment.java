/*
 * Shows one student's card screen. It reads the student id from arguments or saved state, asks
 * StudentCardPresenter to load the card, and hands the result to StudentCardAdapter through
 * showStudentCard. showLoading and hideLoading use firstResume to show a content loading view the
 * first time and a pull-to-refresh animation after that. showHeadImage puts a new avatar URL into
 * the adapter and dispatches it with the student id. The view fields must be filled by the view
 * binding before onViewCreated uses them.
 */
package com.pridano.edu.ui.student;

import android.content.Intent;
import android.edu.business.domain.HeadImage;
import android.edu.business.domain.StudentCard;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.presenter.StudentCardView;
import com.pridano.edu.util.ImagePickerDialog;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.ui.student.StudentCardAdapter.CardSelectListener;
import app.picker.ImagePicker;
import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.EmptyItemDecoration;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import app.widget.refresh.RefreshLayout;
import app.stats.PageHitBuilder;

import java.util.concurrent.atomic.AtomicBoolean;
import com.pridano.edu.R;

@Route(path = "/push/StudentCard")
public class StudentCardFragment extends BaseFragment implements StudentCardView, PageHitBuilder.PageNameProvider {
    String studentID;

    Toolbar toolbar;
    MultipleRefreshLayout multipleRefreshLayout;
    MultipleRefreshLayout contentRefreshLayout;
    RecyclerView recyclerView;

    /**
     * False until the first showLoading, then flipped once, so every later load uses the
     * pull-to-refresh animation instead of the content loading view.
     */
    private final AtomicBoolean firstResume = new AtomicBoolean(false);

    ImagePickerDialog pickerHelper;
    StudentCardPresenter presenter;
    private StudentCardAdapter adapter;

    private String avatarURL;

    /**
     * Writes into the adapter's card and calls notifyDataSetChanged, which makes the observer
     * rebuild every row so the header is bound again with the new URL; nothing happens before the
     * adapter exists.
     */
    private void updateAvatar(String avatarURL) {
        if (adapter != null) {
            adapter.setAvatarUrl(avatarURL);
            adapter.notifyDataSetChanged();
        }
    }

    private final View.OnClickListener backClickListener = new BackClickListener(this);
    final void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event is consumed, and it finishes the whole host activity instead of
        // removing just this fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_student_card;
    }

    private final RefreshLayout.OnRefreshListener refreshListener = new StudentCardReloadListener(this);
    @Override
    public void onRefreshStart() {
        // Both refresh callbacks hide contentRefreshLayout's loading view if it is showing, so the
        // content spinner is dismissed when a pull refresh starts or ends.
        if (contentRefreshLayout != null && contentRefreshLayout.isLoading()) {
            contentRefreshLayout.hideLoadingView();
        }
    }

    private final CardSelectListener callback = new StudentCardClickListener(this);
    @Override
    public void onRefreshEnd() {
        if (contentRefreshLayout != null && contentRefreshLayout.isLoading()) {
            contentRefreshLayout.hideLoadingView();
        }
    }

    private final ImagePicker.PickerCallback pickerCallback = new HeadImagePickListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state takes priority, so the same student is loaded again after recreation;
        // onSaveInstanceState writes the same key.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        studentID = args.getString("studentID");

        ImagePickerDialog.ImagePickerBuilder builder = new ImagePickerDialog.ImagePickerBuilder(this);
        builder.setResultCallback(pickerCallback);
        builder.enableCrop();

        pickerHelper = builder.build();

        presenter = new StudentCardPresenter(getContext(), this);
        // In the fragment lifecycle this runs after onViewCreated, so the adapter and layouts
        // already exist when the presenter reports back.
        presenter.loadStudentCard(studentID, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pickerHelper != null && pickerHelper.onActivityResult(requestCode, resultCode, data)) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's destroy also unregisters its observer and drops its callback.
        if (presenter != null) {
            presenter.destroy();
        }
        if (adapter != null)
            adapter.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("studentID", studentID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setNavigationOnClickListener(backClickListener);
        multipleRefreshLayout.setEmptyLayoutId(R.layout.multiple_student_card_empty);
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // The adapter receives this fragment so header images load through it.
        adapter = new StudentCardAdapter(getContext(), this);
        adapter.setCallback(callback);

        // With a fixed size, item changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new StudentCardLayoutManager(this, getContext(), RecyclerView.VERTICAL, false);
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        ImageLoaderBuilder decorationBuilder = new ImageLoaderBuilder(getContext());
        DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
        dividerBuilder.setDivider(ContextCompat.getDrawable(getContext(), R.drawable.item_line_divider));
        decorationBuilder.add(dividerBuilder.build());
        // Types 1 and 2 are the header and sticky title rows in StudentCardAdapter.
        decorationBuilder.addForTypes(1, 2, new EmptyItemDecoration());
        recyclerView.addItemDecoration(decorationBuilder.build());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showName(String name) {
        showToast(name);
    }

    @Override
    public void showIdNumber(String idNumber) {
        showToast(idNumber);
    }

    @Override
    public void showHeadImage(HeadImage hi, String filePath) {
        showToast(filePath);

        // Only a non-empty URL is applied; the toast with the file path is shown either way.
        if (hi != null && !TextUtils.isEmpty(hi.avatarURL)) {
            avatarURL = hi.avatarURL;
            updateAvatar(avatarURL);

            // The change is dispatched with the student id after the local adapter has been
            // updated.
            PortalActions.dispatchChangeStudentAvatar(getContext(), studentID, avatarURL);
        }
    }

    @Override
    public void showStudentCard(StudentCard sc) {
        if (adapter != null) {
            // Setting the card alone shows nothing; the notify call triggers the observer that
            // turns the card into rows.
            adapter.setCard(sc);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.menu_student_card);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        if (null != multipleRefreshLayout) {
            // compareAndSet lets only the first call take this branch, even if showLoading runs
            // again before hideLoading.
            if (firstResume.compareAndSet(false, true)) {
                // 首次加载，只刷新内容区
                if (!multipleRefreshLayout.isLoading()) {
                    // 禁用下拉刷新列表
                    multipleRefreshLayout.setEnabled(false);
                    // 展示内容区加载框
                    multipleRefreshLayout.showLoadingView(true);
                }
            } else {
                // 非首次刷新，刷新列表页和内容区
                if (!multipleRefreshLayout.isRefreshing()) {
                    multipleRefreshLayout.autoRefresh(false);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // Before the first showLoading there is no content loading view to close, so this part is
        // skipped.
        if (firstResume.get()) {
            if (null != multipleRefreshLayout && multipleRefreshLayout.isLoading()) {
                // 恢复下拉刷新能力
                multipleRefreshLayout.setEnabled(true);
                // 关闭内容区加载框
                multipleRefreshLayout.hideLoadingView();
            }
        }
        // Checked on its own so that any running pull-to-refresh is also finished, on the first
        // load or later.
        if (null != multipleRefreshLayout && multipleRefreshLayout.isRefreshing()) {
            // 关闭列表页加载框
            multipleRefreshLayout.finishRefresh();
        }
    }
}
