/*
 * Collects a leave request for a student taken from the arguments. The user picks sick or personal
 * mode, start and end times, sick tags loaded by the presenter, remarks and a temperature;
 * onClickOk validates the active mode and hands everything to LeavePresenter. The presenter calls
 * back through the LeaveListView methods to fill the tags, drive two refresh layouts, report
 * errors and deliver the result, which opens the details and finishes the activity. The presenter
 * exists only from onActivityCreated on, and back with entered data asks for confirmation.
 */
package com.pridano.edu.ui.leave;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.edu.business.domain.leave.LeaveResult;
import android.edu.business.domain.leave.LeaveSick;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.stats.PageHitBuilder;
import app.logging.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.presenter.leave.LeaveListView;
import com.pridano.edu.ui.leave.details.LeaveDetailsFragment;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.widget.DateTimePickerDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import com.pridano.edu.R;

@Route(path = "/push/Leave")
public class LeaveFragment extends BaseFragment implements LeaveListView, PageHitBuilder.PageNameProvider {

    /**
     * Pattern gives year-month-day then 24-hour hours and minutes; SimpleDateFormat is not
     * thread-safe, so this shared static instance should only be used from the main thread.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);

    TextView title;
    Toolbar toolbar;
    LinearLayout leaveThingSelect;
    LinearLayout leaveSickSelect;
    TagFlowLayout tagFlowLayout;
    EditText editSickRemarks;
    LinearLayout llLeaveSick;
    EditText editThingRemarks;
    EditText editTemperature;
    LinearLayout llLeaveThing;
    Button btnCancel;
    Button btnSubmit;
    TextView txtStartTime;
    TextView txtEndTime;
    MultipleRefreshLayout multipleRefreshLayout;
    MultipleRefreshLayout contentRefreshLayout;
    TextView txtThingNumber;
    TextView txtSickNumber;
    LinearLayout viewTemperature;
    ImageView imgAvatar;
    TextView txtName;

    /**
     * Sick types the presenter delivered, in display order; cleared and refilled in place by
     * showLeaves.
     */
    final List<LeaveSick> sickList = new ArrayList<>();
    /**
     * Holds positions into sickList, not sick type codes: buildSelectedSicks uses each entry as an
     * index.
     */
    final Set<Integer> selectedSickTypes = new HashSet<>();
    /**
     * Set from the arguments in onAttach; when none was passed it stays null, which makes
     * loadAvatar skip, submitLeave send nothing and the record menu item ignore clicks.
     */
    Student student;

    private LeavePresenter presenter;
    private DateTimePickerDialog dateTimePicker;

    SickTagAdapter tagAdapter;

    /**
     * A value of 0 means not yet chosen; hasUnsavedInput, showTimePicker and submitLeave all rely
     * on that.
     */
    long startTime = 0L;
    long endTime = 0L;

    /**
     * true shows the sick panel, false the personal panel; only onViewClicked changes it.
     */
    private boolean isSickMode = true;


    private final TextWatcher thingRemarksWatcher = new ValueTextWatcher(this);

    private final TextWatcher sickRemarksWatcher = new OtherValueTextWatcher(this);

    private final TextWatcher temperatureWatcher = new DecimalTextWatcher(this);

    private final TagFlowLayout.OnTagClickListener tagClickListener = new SickTagClickListener(this);


    public void onViewClicked (View view) {
        switch (view.getId()) {
            // cancel button
            case R.id.btnCancel:
                getActivity().finish();
                break;

            // sick leave tab
            case R.id.leaveSickSelect:
                // Each tab acts only when it is not already the active one, so repeated taps leave
                // the panels as they are.
                if (!isSickMode) {
                    isSickMode = true;
                    showSickSelection();
                }
                break;

            // personal leave tab
            case R.id.leaveThingSelect:
                if (isSickMode) {
                    isSickMode = false;
                    showThingSelection();
                }
                break;

            case R.id.llEndTime:
                showEndTimePicker();
                break;

            case R.id.llStartTime:
                showStartTimePicker();
                break;

            default:
                break;
        }
    }

    private void showSickSelection () {
        switchMode(true);
    }

    private void showThingSelection () {
        switchMode(false);
    }

    private void showStartTimePicker () {
        showTimePicker(0);
    }

    private void showEndTimePicker () {
        showTimePicker(1);
    }

    // timeType: 0 = start time, 1 = end time
    private void showTimePicker (int timeType) {
        // The dialog is created lazily and reused for both times; only its value and selection
        // listener change per call.
        if (null == dateTimePicker) {
            dateTimePicker = new DateTimePickerDialog(getContext());
        }

        long seconds;
        switch (timeType) {
            case 0:
                seconds = startTime;
                break;

            case 1:
                seconds = endTime;
                break;

            default:
                seconds = 0L;
                break;
        }

        // An unset time opens the picker at the current clock time, otherwise at the stored value.
        if (seconds == 0) {
            dateTimePicker.setDateTime(System.currentTimeMillis());
        } else {
            dateTimePicker.setDateTime(seconds);
        }

        // A new listener is attached on each call with the current timeType, since one dialog
        // instance serves both the start and end fields.
        dateTimePicker.setSelectionListener(new DateSelectedListener(this, timeType));
        dateTimePicker.show();
    }

    private void switchMode (boolean isSickMode) {
        // Tab highlight reads the field while panel visibility reads the argument; callers set the
        // field first, so the two agree.
        leaveSickSelect.setSelected(this.isSickMode);
        leaveThingSelect.setSelected(!this.isSickMode);

        llLeaveSick.setVisibility(isSickMode ? View.VISIBLE : View.GONE);
        llLeaveThing.setVisibility(isSickMode ? View.GONE : View.VISIBLE);
    }


    /**
     * Reports true as soon as any of these is set: a start or end time, a selected sick tag, or
     * non-blank personal or sick remarks; a temperature alone does not count.
     */
    final boolean hasUnsavedInput () {
        if (startTime != 0L || endTime != 0L) {
            return true;
        }

        if (!selectedSickTypes.isEmpty()) {
            return true;
        }

        if (null != editThingRemarks) {
            if (!TextUtils.isEmpty(editThingRemarks.getText().toString().trim())) {
                return true;
            }
        }

        if (null != editSickRemarks) {
            if (!TextUtils.isEmpty(editSickRemarks.getText().toString().trim())) {
                return true;
            }
        }

        return false;
    }


    final boolean isSickTypeAt (int position) {
        // Example: with three loaded types, position 3 or -1 returns false without touching the
        // list.
        if (isSickListEmpty() || getSickCount() <= position || position < 0) {
            return false;
        }

        LeaveSick leaveSick = sickList.get(position);
        // Only an entry whose sickType is 0 answers true.
        if (null != leaveSick && leaveSick.sickType == 0) {
            return true;
        }
        return false;
    }

    private int getAvatarPlaceholder () {
        // A missing student or a MALE gender picks the boy icon; every other gender picks the girl
        // icon.
        if (null == student || student.gender == Gender.MALE) {
            return R.drawable.icon_head_boy;
        }
        return R.drawable.icon_head_girl;
    }

    private void loadAvatar () {
        if (null == student) {
            return;
        }

        // The same placeholder serves while loading and as Glide's fallback when the URL is null.
        final String url = student.avatarURL;

        final int defaultRes = getAvatarPlaceholder();
        GlideRequest<Drawable> oRequest = GlideApp.withFragment(this).load(url);
        oRequest.fallbackId(defaultRes);
        oRequest.placeholderId(defaultRes);
        oRequest.noAnimation();
        oRequest.into(imgAvatar);

        txtName.setText(student.fullName);
    }

    final void setSickNumber (String number) {
        txtSickNumber.setText(number);
    }

    final void setThingNumber (String number) {
        txtThingNumber.setText(number);
    }

    final void setTemperatureVisible (boolean isTemperatureVisible) {
        if (null != viewTemperature) {
            viewTemperature.setVisibility(isTemperatureVisible ? View.VISIBLE : View.GONE);
        }
    }

    final void showExitDialog () {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.message_dialog_title);
        builder.setMessage(R.string.leave_out_message);
        builder.setNegativeButton(R.string.opt_cancel, new DismissDialogListener(this));
        builder.setPositiveButton(R.string.opt_confirm, new ExitDialogListener(this));
        builder.show();
    }

    private void submitLeave (int leaveType, String thingRemark, List<LeaveSick> leaveSickList, String sickRemark, String temperature) {
        // Times are checked start first, so with both unset only the start-time tip is shown.
        if (0 == startTime) {
            showToast(getString(R.string.leave_start_tip));
            return;
        }
        if (0 == endTime) {
            showToast(getString(R.string.leave_end_tip));
            return;
        }

        // Without a presenter or student the request is silently dropped even though validation
        // passed.
        if (null != presenter && null != student) {
            presenter.submitLeave(student.studentID, startTime, endTime, leaveType, thingRemark, leaveSickList, sickRemark, temperature);
        }
    }

    private void submitSickLeave () {
        final String sickRemark = editSickRemarks.getText().toString().trim();

        // Sick leave needs at least one tag or a non-blank remark.
        if (selectedSickTypes.isEmpty() && TextUtils.isEmpty(sickRemark)) {
            showToast(getString(R.string.leave_select_sick_tip));
        } else {
            final String temperature = editTemperature.getText().toString().trim();
            // A selection that includes position 0 also requires a temperature before anything is
            // sent.
            if (selectedSickTypes.contains(0) && TextUtils.isEmpty(temperature)) {
                showToast(getString(R.string.leave_enter_temperature));
                return;
            }

            final List<LeaveSick> leaveSickList = buildSelectedSicks();
            submitSick(leaveSickList, sickRemark, temperature);
        }
    }

    private int getSickCount () {
        return isSickListEmpty() ? 0 : sickList.size();
    }

    private List<LeaveSick> buildSelectedSicks () {
        List<LeaveSick> leaveSickList = new ArrayList<>();
        // Order follows HashSet iteration rather than list order; a position beyond the current
        // list throws inside get, is logged, and is skipped.
        for (Integer position : selectedSickTypes) {
            if (!isSickListEmpty()) {
                LeaveSick object = null;
                try {
                    object = sickList.get(position);
                } catch (Exception exception) {
                    Logger.logError(exception);
                }

                if (null != object) {
                    // Only type and name are copied into a new object for the request.
                    LeaveSick oLeaveSick = new LeaveSick(object.sickType, object.sickName);
                    leaveSickList.add(oLeaveSick);
                }
            }
        }
        return leaveSickList;
    }

    private boolean isSickListEmpty () {
        return sickList.isEmpty();
    }

    // leave type 0: sick leave
    private void submitSick (List<LeaveSick> leaveSickList, String sickRemark, String temperature) {
        submitLeave(0, "", leaveSickList, sickRemark, temperature);
    }

    private void submitThingLeaveInput () {
        final String thingRemark = editThingRemarks.getText().toString().trim();
        if (TextUtils.isEmpty(thingRemark)) {
            showToast(getString(R.string.leave_enter_thing_remarks));
        } else {
            submitThingLeave(thingRemark);
        }
    }

    // leave type 1: personal leave
    private void submitThingLeave (String thingRemark) {
        submitLeave(1, thingRemark, null, "", "");
    }

    final void enableSubmit () {
        if (null != btnSubmit) {
            btnSubmit.setEnabled(true);
        }
    }

    final String formatRemarkCount (CharSequence remarks) {
        // Example: remarks of "abc" give count 3, formatted together with the fixed limit of 100.
        int count = (null == remarks ? 0 : remarks.toString().length());
        return getContext().getString(R.string.leave_remark_max, count, 100);
    }

    @Override
    public void showLeaves (List<LeaveSick> sickList) {
        // The list object itself is kept because it is the one handed to the tag adapter in
        // onViewCreated; notifyDataChanged then redraws from it.
        this.sickList.clear();
        this.sickList.addAll(sickList);

        if (null != tagAdapter) {
            tagAdapter.notifyDataChanged();
        }
    }

    @Override
    public void showLoading () {
        // Starts the content layout's refresh only when it is not already running; hideLoading3 is
        // the matching stop.
        if (null != contentRefreshLayout && !contentRefreshLayout.isRefreshing()) {
            contentRefreshLayout.autoRefresh(true);
        }
    }

    @Override
    public void showError (String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            showToast(errorMessage);
        }
    }

    @Override
    public void showProgress () {
        super.showProgress();

        // While a request runs the outer layout is disabled and its refresh and load-more are
        // started; hideLoading re-enables it and finishes whichever is running.
        if (null != multipleRefreshLayout) {
            multipleRefreshLayout.setEnabled(false);
            if (!multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.autoRefresh(false);
            }
            if (!multipleRefreshLayout.isLoadingMore()) {
                multipleRefreshLayout.autoLoadMore(false);
            }
        }
    }

    @Override
    public void showWarning (String warning) {
        if (!TextUtils.isEmpty(warning)) {
            showToast(warning);
        }
    }

    @Override
    public void hideLoading () {
        super.hideLoading();

        if (null != multipleRefreshLayout) {
            multipleRefreshLayout.setEnabled(true);
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            }
            if (multipleRefreshLayout.isLoadingMore()) {
                multipleRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void hideLoading3 () {
        if (null != contentRefreshLayout && contentRefreshLayout.isRefreshing()) {
            contentRefreshLayout.finishRefresh();
        }
    }

    public void onClickOk () {
        if (isSickMode) {
            submitSickLeave();
        } else {
            submitThingLeaveInput();
        }
    }

    @Override
    public String getPageName () {
        return getString(R.string.leave_title);
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the activity stays open while the dialog is
            // showing.
            if (hasUnsavedInput()) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLeaveResult (LeaveResult leaveResult, String warning) {
        // Either way the activity is finished, after the toast or after opening the details
        // screen.
        if (null == leaveResult) {
            showToast(warning);
        } else {
            openLeaveDetails(leaveResult);
        }
        getActivity().finish();
    }

    private void openLeaveDetails (LeaveResult leaveResult) {
        Bundle args = new Bundle();
        args.putString("key_leave_id", leaveResult.leaveID);

        IntentNavigator.openFragmentWithArgs(this, LeaveDetailsFragment.class, args);
    }

    @Override
    protected int getLayoutResId () {
        return R.layout.fragment_leave;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onAttach, so student is already known here; showSickSelection relies on
        // isSickMode starting true.
        loadAvatar();
        showSickSelection();

        toolbar.inflateMenu(R.menu.menu_leave);
        toolbar.setNavigationOnClickListener(navigationClickListener);
        toolbar.setOnMenuItemClickListener(menuItemListener);

        // Built only once the bound views exist; before that showLeaves just updates the list,
        // guarded by the null check on tagAdapter.
        tagAdapter = new SickTagAdapter(getContext(), sickList, tagFlowLayout);
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(tagClickListener);

        editTemperature.addTextChangedListener(temperatureWatcher);
        editThingRemarks.addTextChangedListener(thingRemarksWatcher);
        editSickRemarks.addTextChangedListener(sickRemarksWatcher);
    }

    @Override
    public void onAttach (Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // The cast assumes the value under "student" is a Student; a missing key leaves
            // student null.
            student = (Student) bundle.getSerializable("student");
        }
    }

    /**
     * Field initializers run at construction regardless of where they appear, so these listeners
     * exist before onViewCreated installs them.
     */
    private final Toolbar.OnMenuItemClickListener menuItemListener = new LeaveMenuItemListener(this);

    /**
     * Installed as the toolbar's navigation click, not on btnSubmit.
     */
    private final View.OnClickListener navigationClickListener = new SubmitClickListener(this);

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter exists only from here on; earlier calls into submitLeave skip it through
        // the null check.
        presenter = new LeavePresenter(getContext(), this);
        presenter.loadSickList(false);
    }
}
