/*
 * Screen for adding a family member. The user picks a family style from a horizontal list, enters
 * a phone number and submits it through the presenter; on success the Activity finishes with a
 * result. onViewCreated() builds the adapter and preselects the style stored under key 0, and
 * onActivityCreated() creates the presenter, so clickComplete() does nothing until both exist.
 * Loading requests are counted in pendingCount and shown in the custom dialog when it is open, and
 * otherwise in multipleRefreshLayout. onDestroyView() releases the adapter and the presenter.
 */
package com.pridano.edu.ui.circle.add;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.stats.PageHitBuilder;

import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.SubmitPresenter;
import com.pridano.edu.presenter.SubmitView;
import com.pridano.edu.styles.family.FamilyStyle;
import com.pridano.edu.styles.family.FamilyStyles;

import java.util.concurrent.atomic.AtomicInteger;
import com.pridano.edu.R;

public class FamilyAddFragment extends BaseFragment implements SubmitView, PageHitBuilder.PageNameProvider {

    Toolbar toolbar;
    TextView txtNick;
    EditText editTel;
    RecyclerView recyclerView;
    MultipleRefreshLayout contentRefreshLayout;
    MultipleRefreshLayout multipleRefreshLayout;
    View addCustom;
    Button btnComplete;

    private final View.OnClickListener mOnClickListener = new CloseClickListener(this);
    private final FamilyAddAdapter.ItemClickListener itemClickListener = new ItemSelectListener(this);
    private final RecyclerView.OnScrollListener scrollListener = new ScrollStateListener(this);

    SubmitPresenter presenter;
    String studentID;

    FamilyStyle selectedType;
    /**
     * Counts showLoading() calls not yet matched by hideLoading(); the indicator stops only when
     * the count returns to 0.
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    FamilyAddAdapter adapter;

    // REGION 对话框确定
    private FamilyCustomDialog customDialog;
    private final FamilyCustomDialog.OnSubmitListener customDialogListener = new SubmitListener(this);

    /**
     * Checks run in order: the phone is present, the phone has exactly 11 characters, the nick is
     * present. The first failure shows its toast and returns false. Example: tel "12345" passes
     * the empty check, fails the length check (5 != 11), and the nick is never checked.
     */
    final boolean validateInput(String nick, String tel) {
        if (TextUtils.isEmpty(tel)) {
            showToast(getContext().getResources().getString(R.string.circle_family_enter_tel));
            return false;
        }

        if (tel.length() != 11) {
            showToast(getContext().getString(R.string.circle_enter_phone_failure));
            return false;
        }

        if (TextUtils.isEmpty(nick)) {
            showToast(getContext().getString(R.string.circle_family_enter_call));
            return false;
        }
        return true;
    }

    final void setNick(String nickname) {
        txtNick.setText(nickname);
    }

    private void setResultOk() {
        Intent intent = new Intent();
        // Sets result code 10002 with an empty Intent. This happens before finish() in
        // showSubmitSuccess().
        getActivity().setResult(10002, intent);
    }

    /**
     * Makes the phone field focusable again after clickAddFriends() turned that off, then requests
     * focus.
     */
    final void focusTel() {
        if (editTel != null) {
            editTel.setFocusable(true);
            editTel.setFocusableInTouchMode(true);
            editTel.requestFocus();
            editTel.findFocus();
        }
    }

    private SparseArray<FamilyStyle> loadHeadTypes() {
        return FamilyStyles.with(getContext()).getFamilies();
    }

    private void dismissDialog() {
        hideDialog();
        // The dialog is dismissed and forgotten only while it is showing; a hidden dialog stays
        // referenced and is reused by clickAddFriends().
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
            customDialog = null;
        }
    }

    private void hideDialog() {
        if (customDialog != null) {
            customDialog.hideLoading();
        }
    }

    // REGIONEND 对话框确定

    ////////////////////////////////////////
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_family_add;
    }

    @Override
    @TargetApi(11)
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Without arguments studentID stays null and is still passed to submitInfo().
        Bundle args = getArguments();
        if (args != null) {
            studentID = args.getString("key_student_id");
        }
        toolbar.setNavigationOnClickListener(mOnClickListener);

        adapter = new FamilyAddAdapter(getContext(), this);
        adapter.setItemClickListener(itemClickListener);

        // One span on a horizontal axis lays all rows out in a single line; each row's span comes
        // from FamilySpanSizeLookup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false);
        gridLayoutManager.setSpanSizeLookup(new FamilySpanSizeLookup(this));
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);

        // 设置布局管理器
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        // attach adapter
        recyclerView.setAdapter(adapter);
        // Styles arrive after the adapter is attached, and setHeadTypes() does not notify, so the
        // notifyDataSetChanged() below is needed.
        adapter.setHeadTypes(loadHeadTypes());
        // data load complete
        adapter.notifyDataSetChanged();

        // The style under key 0 becomes the preselected type and its alias the shown nick; without
        // it selectedType stays null and clickComplete() returns early.
        FamilyStyle defaultType = adapter.getDefaultType();
        if (defaultType != null) {
            selectedType = defaultType;
            setNick(selectedType.getAlias());
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Until this runs, presenter is null, which clickComplete() checks for.
        presenter = new AddPresenter(getContext(), this);
    }

    @Override
    public void onRefreshStart() {
        if (contentRefreshLayout != null && !contentRefreshLayout.isRefreshing()) {
            contentRefreshLayout.autoRefresh(false);
        }
    }

    @Override
    public void onRefreshEnd() {
        if (contentRefreshLayout != null && contentRefreshLayout.isRefreshing()) {
            contentRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoading() {
        // Example: two overlapping requests raise the count to 2. The dialog's loading shows if
        // the dialog is open; otherwise autoRefresh is skipped while the layout already reports
        // refreshing.
        if (pendingCount.incrementAndGet() > 0) {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.showLoading();
                return;
            }

            if (multipleRefreshLayout != null && !multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.autoRefresh(false);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Only the call that brings the count to 0 hides anything: with a count of 2, the first
        // call leaves 1 and changes nothing.
        if (pendingCount.decrementAndGet() == 0) {
            if (customDialog != null && customDialog.isShowing()) {
                customDialog.hideLoading();
                return;
            }

            if (multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // destroy() unregisters the observer the adapter registered in its constructor.
        if (adapter != null) {
            adapter.destroy();
        }
        if (presenter != null) {
            presenter.destroy();
        }
    }

    /////////////////////////////////////////

    public void clickAddFriends() {
        // 取消焦点
        editTel.clearFocus();
        // The phone field stays unfocusable until focusTel() runs.
        editTel.setFocusable(false);

        // 显示输入框
        if (customDialog == null) {
            customDialog = new FamilyCustomDialog(getContext());
        }
        // The dialog is created once and reused; both listeners are set again on every show.
        customDialog.setOnSubmitListener(customDialogListener);
        customDialog.setOnDismissListener(new DismissListener(this));
        customDialog.show();
    }

    void clickComplete() {
        if (presenter == null || selectedType == null) {
            return;
        }

        String nick, tel;
        // The phone is trimmed before validation; the nick comes from the selected style's alias,
        // not from txtNick.
        tel = editTel.getText().toString().trim();
        nick = selectedType.getAlias();

        // 验证输入
        if (!validateInput(nick, tel)) {
            return;
        }

        presenter.submitInfo(studentID, selectedType.getType(), nick, tel, true);
    }

    @Override
    public void showSubmitSuccess(String message) {
        // Steps run in order: toast, close the dialog, set the result, then finish, so the result
        // is set before the Activity ends.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }

        dismissDialog();

        setResultOk();

        getActivity().finish();
    }

    @Override
    public void showSubmitError(String message) {
        showToast(message);
    }

    @Override
    public String getPageName() {
        return getContext().getString(R.string.family_title);
    }
}
