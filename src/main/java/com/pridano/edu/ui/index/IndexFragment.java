/*
 * Home screen fragment that shows the selected student's greeting, schedule, attendance, function
 * tiles and ad column in a two-span grid, and shows the results of student binding. The student
 * list comes from the PortalActions store. refreshStudents picks the remembered student or the
 * first one, saves that choice in the current user's prefs, and calls loadData, whose presenter
 * results reach IndexAdapter through the view callbacks. Push messages, pull-to-refresh and the
 * store subscription lead back into these refresh paths. onViewCreated needs the bound views
 * already set, and onActivityCreated creates the presenters, broadcast receiver and store
 * subscription that onDestroyView releases.
 */
package com.pridano.edu.ui.index;

import android.content.Context;
import android.content.Intent;
import android.edu.business.domain.AdColumn;
import android.edu.business.domain.Attendance;
import android.edu.business.domain.BindStudentInfo;
import android.edu.business.domain.FunctionItem;
import android.edu.business.domain.ScheduleTable;
import android.edu.business.domain.Student;
import android.edu.business.domain.webkit.WebkitMenuItem;
import android.edu.push.domain.FunctionParams;
import android.edu.push.domain.PushMessage;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.ui.calendar.util.CalendarUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.pridano.edu.R;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.presenter.BindStudentPresenter;
import com.pridano.edu.presenter.BindStudentView;
import com.pridano.edu.presenter.ScheduleView;
import com.pridano.edu.presenter.SchedulePresenter;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.screen.base.AdvFragment;
import com.pridano.edu.ui.circle.CircleFragment;
import com.pridano.edu.ui.index.popup.WebkitMenuPopup;
import com.pridano.edu.ui.scan.BindPresenter;
import com.pridano.edu.util.GreetingHelper;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.broadcast.BroadcastManager;
import im.util.CollectionUtils;
import app.network.TokenStore;
import app.push.MessageStore;
import app.core.prefs.Prefs;
import app.stats.PageHitBuilder;
import store.StateSubject.StateObserver;
import app.widget.refresh.RefreshLayout;

/**
 * 主页-孩子选择。
 */
public class IndexFragment extends AdvFragment implements ScheduleView, BindStudentView, PageHitBuilder.PageNameProvider {

    /**
     * Bundle keys shared by onSaveInstanceState and onViewCreated, so saved state and fragment
     * arguments are read the same way.
     */
    private static final String EXTRA_STUDENT = "extra_cur_student";
    private static final String EXTRA_STUDENT_ATTENDANCE = "extra_student_attendance";
    private static final String EXTRA_BIND_SCHOOL_CARD_CHANGE = "extra_bind_school_card_change";
    /**
     * Format for the per-user prefs file name: a user ID of 42 gives "42_remember", and that file
     * stores the last chosen student under REMEMBER_KEY.
     */
    private static final String REMEMBER_FILE = "%1$s_remember";
    private static final String REMEMBER_KEY = "student_id";

    /**
     * Created in onActivityCreated and null before it; loadData and onPushMessage check it before
     * use.
     */
    SchedulePresenter presenter;
    BindStudentPresenter scanPresenter;
    IndexAdapter adapter;
    private BroadcastManager loader;
    /**
     * Checked by scheduleAttendanceRefresh and disposed there if it is still live.
     */
    Disposable refreshSubscription;
    /**
     * Gates isLeaveRequest; it is restored from the bundle in onViewCreated and saved again in
     * onSaveInstanceState.
     */
    private boolean attendanceEnabled;
    /**
     * The student whose data is loaded. refreshStudents sets it, or it is restored from the
     * bundle; while it is null, loadData does nothing.
     */
    Student currentStudent;
    /**
     * Set to true when the binding-success alert is shown, and kept across state saves.
     */
    boolean bindCardChanged;
    private AtomicBoolean initialLoad = new AtomicBoolean(true);
    /**
     * 更新学生绑定状态。
     */
    AtomicBoolean needsRefresh = new AtomicBoolean(false);

    /**
     * These view fields are assigned by IndexFragment_ViewBinding and set back to null by its
     * unbind, which is why most uses check them for null.
     */
    View appBarLayout;

    TextView helloFriend;

    MultipleRefreshLayout multipleRefreshLayout;

    RecyclerView recyclerView;

    PinEntryEditText pinEntryEditText;

    /**
     * True only with attendance enabled and a non-empty URL containing "/push/Leave". For example,
     * ".../push/Leave?id=1" with attendanceEnabled false gives false, and a null URL gives false
     * before contains is reached.
     */
    final boolean isLeaveRequest(String url) {
        return attendanceEnabled
                && !TextUtils.isEmpty(url)
                && url.contains("/push/Leave");
    }

    /**
     * Clears the adapter's timetable and attendance before the non-forced reload, so the previous
     * rows are not left in place while new data loads.
     */
    final void resetAndRefresh() {
        resetAdapter();
        refreshData();
    }

    /**
     * Runs the same presenter calls as refreshData but passes true as the force flag.
     */
    final void forceRefresh() {
        loadData(true);
    }

    /**
     * Reads the ID that rememberStudent wrote to this user's prefs file. It returns null when
     * nothing was saved, and findStudent then falls back to the first student.
     */
    final String getRememberedStudentId() {
        return Prefs.getNamed(getContext(), String.format(REMEMBER_FILE, TokenStore.getUserId(getContext())))
                .get(REMEMBER_KEY, null);
    }

    /**
     * Only starts a student-list load through PortalActions, with the flags true and false; no
     * page is opened in this method.
     */
    final void openBindingPage() {
        // 重新加载学生列表
        PortalActions
                .dispatchLoadStudentsBegin(getContext(), true, false);
    }

    /**
     * A new ColorDrawable is built on each call, so each call's alpha (0 transparent to 255
     * opaque) applies to this bar's background alone; nothing happens before the view is bound.
     */
    final void setAppBarAlpha(int alpha) {
        if (appBarLayout != null) {
            int rawColor = getResources().getColor(R.color.palette_primary);
            ColorDrawable bg = new ColorDrawable(rawColor);
            bg.setAlpha(alpha);
            ViewCompat.setBackground(appBarLayout, bg);
        }
    }

    /**
     * Null values clear the adapter's per-student sections; nothing happens before onViewCreated
     * has created the adapter.
     */
    private void resetAdapter() {
        if (adapter != null) {
            adapter.setTimetable(null);
            adapter.setAttendances(null);
            adapter.setTimetable(null);
        }
    }

    /**
     * An empty or missing list from the store hides the app bar, disables pull refresh and empties
     * the adapter. Otherwise it selects a student, remembers it, updates the adapter and greeting,
     * and loads that student's data.
     */
    private void refreshStudents() {
        List<Student> students = null;
        PortalState state = PortalActions.getStore(getContext()).state();
        if (state != null) {
            students = state.students;
        }
        if (CollectionUtils.isEmpty(students)) {
            this.setAppBarVisible(false);
            multipleRefreshLayout.setEnabled(false);
            if (adapter != null) {
                adapter.updateStudents(null, null);
            }
            return;
        }
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.setEnabled(true);
        }
        // 如果本地没有记录，就从当前学生列表选择学生返回
        Student student = this.findStudent(students, this.getRememberedStudentId());
        // If the selection differs from the student shown so far, the adapter is asked to refresh
        // before it receives the new student; for example, current A with remembered B triggers
        // requestRefresh.
        if (currentStudent != null && student != null && !currentStudent.studentID.equals(student.studentID)) {
            if (adapter != null) {
                adapter.requestRefresh();
            }
        }
        // 当前学生
        this.currentStudent = student;
        if (adapter != null) {
            adapter.updateStudents(students, this.currentStudent);
        }
        // 记住当前学生
        rememberStudent(currentStudent);
        // 表头显示主要学生数据
        this.showGreeting(currentStudent);
        // The content view is shown before any data arrives; the presenter callbacks fill the
        // adapter later.
        multipleRefreshLayout.showContent();

        this.setAppBarVisible(true);

        // 首先加载学生数据
        // 再调用学生相关数据
        if (currentStudent != null) {
            this.refreshData();
        }
    }


    /**
     * Alpha is reset to 0 on every call, whether showing or hiding, so a bar that is shown again
     * starts fully transparent.
     */
    final void setAppBarVisible(boolean visible) {
        setAppBarAlpha(0);
        if (appBarLayout != null) {
            appBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    final void refreshData() {
        loadData(false);
    }

    /**
     * 延迟 500 毫秒后执行刷新。
     */
    private void scheduleAttendanceRefresh() {
        // A still-live previous subscription is disposed before the new delayed stream is created.
        if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
            refreshSubscription.dispose();
        }
        // delay uses RxJava's computation scheduler by default, so IndexObserver is called off the
        // main thread unless it switches threads itself.
        Observable.create(new SubscribeEmitter(this))
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribe(new IndexObserver(this));
    }

    /**
     * Skips silently unless both a current student and a presenter exist. Today's date from
     * CalendarUtils selects the timetable day, and all four presenter calls use the same student
     * ID.
     */
    private void loadData(boolean forceRefresh) {
        if (currentStudent != null && presenter != null) {
            Calendar calendar = CalendarUtils.today();
            String studentId = currentStudent.studentID;
            presenter.loadSchedule(studentId);
            presenter.loadScheduleTable(studentId, calendar, true, forceRefresh);
            presenter.loadAdColumns(studentId, true, forceRefresh);
            presenter.setLoadingState(true, forceRefresh);
        }
    }

    /**
     * Called after a bind error and after bind info arrives, so the next PIN entry starts empty.
     */
    private void clearPinInput() {
        pinEntryEditText.setText(null);
    }

    final void showHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.title_tips);
        builder.setMessage(R.string.message_not_attendance);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.opt_confirm, new EmptyClickListener(this));
        // getButton returns null until the dialog is shown, so the button background can only be
        // set after builder.show().
        final AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(true);
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setBackgroundResource(R.drawable.dialog_btn_white);
    }


    @Override
    public void showAdColumn(final AdColumn plat) {
        if (adapter != null) {
            adapter.setAdColumn(plat);
        }
    }

    /**
     * Schedule table failures show nothing and leave the current content in place.
     */
    @Override
    public void showMessage(final String error) {
    }

    /**
     * Banner errors are ignored, as in the other error callbacks with empty bodies.
     */
    @Override
    public void showBannerError(final String error) {
    }

    @Override
    public void showScheduleTable(final ScheduleTable timeTable) {
        if (adapter != null) {
            adapter.setTimetable(timeTable);
        }
    }

    /**
     * Unlike the other load errors, time errors reach the user as a toast.
     */
    @Override
    public void showTimeError(final String error) {
        this.showToast(error);
    }

    @Override
    public void showFunctions(final List<FunctionItem> functions) {
        if (adapter != null) {
            adapter.setFunctionItems(functions);
        }
    }

    @Override
    public void showFunctionError(final String error) {
    }

    @Override
    public void showAttendance(final List<Attendance> attendance) {
        if (adapter != null) {
            adapter.setAttendances(attendance);
        }
    }

    @Override
    public void showAttendanceError(final String error) {
    }

    @Override
    public void showScheduleError(String error) {
        if (adapter != null) {
            adapter.markFunctionRead(error);
        }
    }

    /**
     * Stops any refresh animation first, then shows the error in a non-cancelable alert with the
     * binding-failure title.
     */
    @Override
    public void showLoadError(String error) {
        this.hideLoading();
        this.showAlert(getString(R.string.index_student_binding_failure), error);
    }


    @Override
    public void showBindError(String error) {
        this.hideLoading();
        this.showToast(error);
        this.clearPinInput();
    }

    /**
     * errorCode is not used; buttonText becomes the alert message under the binding-success title,
     * and bindCardChanged is set so the change survives a state save.
     */
    @Override
    public void showDialog(final String errorCode, String buttonText) {
        this.hideLoading();
        bindCardChanged = true;
        this.showAlert(getString(R.string.index_student_binding_success), buttonText);
    }

    /**
     * Opens the returned URL in the web activity with an empty title; a null info only hides
     * loading and clears the PIN.
     */
    @Override
    public void showBindStudentInfo(BindStudentInfo info) {
        this.hideLoading();
        if (info != null) {
            Context context = this.getContext();
            IntentNavigator.startWebkitActivity(context, "", info.url);
        }
        this.clearPinInput();
    }

    @Override
    public void showLoading() {
        // Starts the pull-to-refresh animation along with the base loading indicator; hideLoading
        // stops whichever of refresh and load-more is running.
        super.showLoading();
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.autoRefresh(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (multipleRefreshLayout != null) {
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            }
            if (multipleRefreshLayout.isLoadingMore()) {
                multipleRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_index;
    }

    /**
     * Actions other than the three handled here get only the base class handling.
     */
    @Override
    protected void onPushMessage(PushMessage message) {
        super.onPushMessage(message);
        PushMessage.Action action = message.action;
        if (action != null) {
            switch (action) {
                case ATTENDANCE_UPDATE:
                    Student student = currentStudent;
                    if (student != null) {
                        // TextUtils.equals treats two nulls as equal, so a message without a
                        // student ID matches only a student whose ID is also null.
                        if (TextUtils.equals(student.studentID, message.studentID)) {
                            this.scheduleAttendanceRefresh();
                        }
                    }
                    break;
                case NOTICE_FUNCTIONS:
                    FunctionParams function = message.functionParams;
                    if (function != null && adapter != null) {
                        adapter.updateFunctionUnread(function);
                    }
                    break;
                case NOTICE_FUNCTIONS_ALL:
                    // Reloads only the ad columns, without force, and only when a presenter and a
                    // current student exist.
                    boolean refresh = presenter != null && currentStudent != null;
                    if (refresh) {
                        presenter.loadAdColumns(currentStudent.studentID, true, false);
                    }
                    break;
            }
        }
    }

    /**
     * These listeners are created together with the fragment, so the same studentObserver instance
     * subscribed in onActivityCreated is the one unsubscribed in onDestroyView.
     */
    private BroadcastManager.ReceiverCallback loaderListener = new EventListener(this);
    private final IndexCallback callback = new IndexActionListener(this);
    private final RefreshLayout.OnRefreshListener refreshListener = new StateListener(this);
    private final RecyclerView.OnScrollListener scrollListener = new IndexScrollListener(this);
    private StateObserver<PortalState> studentObserver = new StudentsLoadListener(this);

    /**
     * Builds a two-item popup (circle and add baby) anchored on the clicked view, with item style
     * 2 and the popup menu background.
     */
    void startCircle(final View v) {
        List<WebkitMenuItem> data = new ArrayList<>();
        WebkitMenuItem item = new WebkitMenuItem(getString(R.string.index_menu_action_circle),
                "action_circle", R.drawable.ic_circle);
        data.add(item);
        item = new WebkitMenuItem(getString(R.string.index_menu_action_add_baby),
                "action_add_baby", R.drawable.ic_add_baby);
        data.add(item);
        WebkitMenuPopup popup = new WebkitMenuPopup(getContext());
        popup.setBackgroundResId(R.drawable.bg_popup_menu);
        popup.setItemStyle(2);
        popup.setCallback(new ActionMenuListener(this, popup));
        popup.setCallback(new DismissListener(this, popup));
        popup.show(v, data);
    }

    /**
     * False when either student is null. IDs A and B give true; A and A give false.
     */
    boolean isStudentChanged(final Student student) {
        return student != null
                && currentStudent != null
                && !TextUtils.equals(student.studentID, currentStudent.studentID);
    }

    /**
     * Passes name, ID and relation as string arguments, using String.valueOf for the relation, and
     * starts CircleFragment with request code 1002; onActivityResult here only forwards to super.
     */
    final void openCircle(Student student) {
        if (student != null) {
            Bundle bundle = new Bundle();
            bundle.putString("studentName", student.fullName);
            bundle.putString("studentID", student.studentID);
            bundle.putString("managerRelation", String.valueOf(student.managerRelation));
            IntentNavigator.openFragmentWithArgsForResult(this, CircleFragment.class, bundle, 1002);
        }
    }

    /**
     * The prefs file is named per user, so each account keeps its own selection; a null student
     * writes nothing and the old ID stays.
     */
    final void rememberStudent(final Student student) {
        if (student != null) {
            // 记住选择的学生
            Prefs.getNamed(getContext(),
                    String.format(REMEMBER_FILE, TokenStore.getUserId(getContext())))
                    .put(REMEMBER_KEY, student.studentID);
        }
    }

    void updateAdapterStudent(final Student student) {
        if (adapter != null) {
            adapter.setStudent(student);
        }
    }

    /**
     * Fills index_say_hello with the name, the relation and GreetingHelper's greeting, in that
     * order; nothing happens without a student or a bound label.
     */
    final void showGreeting(Student student) {
        if (student != null && helloFriend != null) {
            String name = student.fullName;
            String relation = student.relation;
            String greetingBy = GreetingHelper.getGreeting(getContext());
            helloFriend.setText(this.getContext().getString(R.string.index_say_hello, name, relation, greetingBy));
        }
    }

    /**
     * Returns the first non-null student whose ID equals remembered, or else list.get(0), so the
     * list must not be empty; refreshStudents checks that first. With IDs [A, B], remembered B
     * gives B and remembered C gives A.
     */
    final Student findStudent(List<Student> list, String remembered) {
        // 学生列表
        // 本地记住的ID
        if (!TextUtils.isEmpty(remembered)) {
            for (Student student : list) {
                boolean matched = student != null && TextUtils.equals(student.studentID, remembered);
                if (matched) {
                    return student;
                }
            }
        }
        // 如果没有记住，返回第一个学生
        // 如果remember的学生ID不存在，返回第一个
        return list.get(0);
    }

    @Override
    public String getPageName() {
        return getString(R.string.main_tab_index);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenters must exist before refreshStudents runs below, because loadData skips its
        // work while presenter is null.
        presenter = new IndexPresenter(getContext(), this);
        scanPresenter = new BindPresenter(getContext(), this);
        loader = new BroadcastManager(getContext());

        // The receiver is registered under this fragment's event name for the notify-message and
        // refresh-student actions, and destroyed in onDestroyView.
        loader.register(EventActions.nameOf(IndexFragment.this), loaderListener,
                EventActions.ACTION_NOTIFY_MESSAGE, EventActions.ACTION_REFRESH_STUDENT);

        this.refreshStudents();
        // Subscribing after the first synchronous refreshStudents means the observer handles later
        // store changes.
        PortalActions.getStore(this.getContext()).getSubject()
                .subscribe(studentObserver);
        // 新用户引导
        this.checkGuide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        // Undoes the subscriptions and objects created in onActivityCreated and onViewCreated, and
        // also clears the MessageStore instance.
        super.onDestroyView();
        PortalActions
                .getStore(getContext())
                .getSubject()
                .unsubscribe(studentObserver);
        if (presenter != null) {
            presenter.destroy();
        }
        if (scanPresenter != null) {
            scanPresenter.destroy();
        }
        if (adapter != null) {
            adapter.destroy();
        }
        if (loader != null) {
            loader.destroy();
            // loader is set to null, so its destroy call is not repeated.
            loader = null;
        }
        MessageStore
                .getInstance(this.getContext())
                .clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // compareAndSet consumes the flag, so a pending true starts one student reload and resets
        // the flag to false.
        if (needsRefresh.compareAndSet(true, false)) {
            openBindingPage();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentStudent != null) {
            // putSerializable means Student is Serializable; the three keys are read back in
            // onViewCreated.
            outState.putSerializable(EXTRA_STUDENT, currentStudent);
        }
        outState.putBoolean(EXTRA_BIND_SCHOOL_CARD_CHANGE, bindCardChanged);
        outState.putBoolean(EXTRA_STUDENT_ATTENDANCE, attendanceEnabled);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state takes priority over fragment arguments. A missing student key gives null and
        // missing booleans give false; with no bundle at all, the fields keep their current
        // values.
        final Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            currentStudent = (Student) args.getSerializable(EXTRA_STUDENT);
            attendanceEnabled = args.getBoolean(EXTRA_STUDENT_ATTENDANCE);
            bindCardChanged = args.getBoolean(EXTRA_BIND_SCHOOL_CARD_CHANGE);
        }
        // ScrollableChecker, built with this fragment, is the refresh filter, and pull refresh
        // calls the shared refreshListener.
        multipleRefreshLayout.setRefreshFilter(new ScrollableChecker(this));
        // 拉动刷新回调
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        adapter = new IndexAdapter(getContext(), this);
        adapter.setCallback(callback);
        recyclerView.setHasFixedSize(true);
        // The grid has two spans, and IndexSpanSizeLookup sets how many of them each item takes.
        layoutManager = new IndexGridLayoutManager(this, getContext(), 2);
        layoutManager.setSpanSizeLookup(new IndexSpanSizeLookup(this));
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Set in onViewCreated, so it stays null until the view exists.
     */
    GridLayoutManager layoutManager;

    /**
     * Neither the back key nor an outside touch dismisses this alert; only the positive button
     * does. After show, the view with id alertTitle is hidden.
     */
    private void showAlert(String title, String error) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(error);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.opt_confirm, new DismissOnClickListener(this));
        final AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        Button positiveBtn = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        positiveBtn.setBackgroundResource(R.drawable.dialog_btn_white);
        View titleBar = dialog.findViewById(R.id.alertTitle);
        titleBar.setVisibility(View.GONE);
    }
}
