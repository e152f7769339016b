/*
 * One pager tab of the message screen, listing one student's messages of one request type page by
 * page through a MessagePresenter. Arguments from newInstance, or the saved state, supply the
 * student, request type, page position and students. onViewCreated builds the list and adapter,
 * and onActivityCreated then configures the adapter, makes the presenter and loads the first page.
 * Results arrive through the AttendanceMsgView callbacks, which store the page, notify the parent
 * MessageFragment and replace or append the adapter's messages. Warnings and matching push
 * messages start new loads. Refresh, scroll and item events go to separate listener classes that
 * hold this fragment.
 */
package com.pridano.edu.ui.message;

import android.edu.business.domain.Student;
import android.edu.business.domain.msg.AttendanceMsg;
import android.edu.push.domain.PushMessage;
import android.network.resty.domain.PageEntity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.base.PushAwareFragment;
import com.pridano.edu.presenter.attendance.AttendanceMsgPresenter;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import app.widget.refresh.RefreshLayout;

public class MessagePagerFragment extends PushAwareFragment implements AttendanceMsgView {

    /**
     * Filled by the generated binding and set to null by unbind; the null checks on these fields
     * below cover calls that arrive after that.
     */
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.multiple_layout) MultipleRefreshLayout multipleRefreshLayout;

    private MessageAdapter adapter;
    AttendanceMsgPresenter presenter;
    /**
     * A default that applies only until onActivityCreated overwrites it from the arguments or the
     * saved state.
     */
    private String studentId = "all";

    /**
     * The last page the presenter reported. When it is null, loadPage requests start 0; otherwise
     * the start comes from its nextStart.
     */
    private PageEntity.Page page;
    private boolean empty;
    private ArrayList<Student> students;

    /**
     * The most recent non-empty batch, not the whole list. It is null after a reset or an empty
     * first page, and showMessageDetail reads it.
     */
    private List<AttendanceMsg> messages;
    private int requestType;
    private int pagePosition;

    /**
     * Created once per fragment instance and kept across view re-creation; each of these listeners
     * holds this fragment.
     */
    private final MessageItemListenerAdapter itemListener = new MessagePagerListener(this);
    private final RefreshLayout.OnRefreshListener refreshListener = new MessagePagerRefreshListener(this);
    private final ScrollLoadListener.LoadMoreListener scrollListener = new MessagePagerRetryListener(this);

    /**
     * The students list is copied into an ArrayList so the Bundle gets a Serializable value; a
     * null list throws NullPointerException here.
     */
    public static MessagePagerFragment newInstance(String id, int requestType, int pagePosition, List<Student> students) {
        final MessagePagerFragment messagePagerFragment = new MessagePagerFragment();
        final Bundle args = new Bundle();
        args.putString("student_id", id);
        args.putInt("request_type", requestType);
        args.putInt("page_position", pagePosition);
        args.putSerializable("students", new ArrayList<>(students));
        messagePagerFragment.setArguments(args);
        return messagePagerFragment;
    }

    /**
     * Asks the presenter to mark this tab's messages read for the current student and type; before
     * a presenter exists, nothing happens.
     */
    public void clearAll() {
        if (presenter != null) {
            presenter.markAttendanceMsgRead(studentId, requestType);
        }
    }

    /**
     * resetPage must run first so that loadPage takes its start from a fresh Page instead of the
     * last one reported.
     */
    public void reloadFromStart() {
        resetPage();
        loadPage(true);
    }

    private void resetPage() {
        page = new PageEntity.Page();
        messages = null;
    }

    /**
     * Like the other three notify helpers, this acts only when the parent is a MessageFragment;
     * when the parent is not one, or there is none, it does nothing.
     */
    private void notifyParentReset() {
        final Fragment fragment = getParentFragment();
        if (fragment instanceof MessageFragment) {
            ((MessageFragment) fragment).startLoading();
        }
    }

    private void notifyParentSelected() {
        final Fragment fragment = getParentFragment();
        if (fragment instanceof MessageFragment) {
            ((MessageFragment) fragment).updateMenuVisibility(pagePosition);
        }
    }

    private void notifyParentUpdate() {
        final Fragment fragment = getParentFragment();
        if (fragment instanceof MessageFragment) {
            ((MessageFragment) fragment).stopLoading();
        }
    }

    private void notifyParentCount() {
        final Fragment fragment = getParentFragment();
        if (fragment instanceof MessageFragment) {
            ((MessageFragment) fragment).refreshPage(pagePosition);
        }
    }

    /**
     * For example, after a page whose nextStart is 20 this asks for start 20, and after a push
     * message has set page to null it asks for 0.
     */
    final void loadPage(boolean showProgress) {
        if (presenter != null) {
            final long start = page == null ? 0 : page.nextStart();
            presenter.loadAttendanceMsgs(studentId, start, showProgress, true);
        }
    }

    private void showEmptyView() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The full loading view appears only when neither it nor a pull refresh is already
        // showing, so a pull refresh keeps its own header.
        if (multipleRefreshLayout != null && !multipleRefreshLayout.isLoading() && !multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.showLoadingView(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are checked separately, since a load may have started from either one.
        if (multipleRefreshLayout != null && multipleRefreshLayout.isLoading()) {
            multipleRefreshLayout.hideLoadingView();
        }
        if (multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message_pager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The saved state takes priority, so values written in onSaveInstanceState come back after
        // re-creation; both bundles use the same four keys.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        studentId = args.getString("student_id");
        requestType = args.getInt("request_type");
        pagePosition = args.getInt("page_position");
        students = (ArrayList<Student>) args.getSerializable("students");

        // The adapter comes from onViewCreated, which runs before this callback. Auto refresh is
        // switched off here and switched back on in applyPage.
        adapter.setRequestType(requestType);
        adapter.setStudents(students);
        adapter.setAutoRefresh(false);
        adapter.setStudentId(studentId);
        adapter.notifyDataSetChanged();

        // A re-created view starts from the first page, not after the destroyed view's last one.
        presenter = createPresenter();
        reloadFromStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The presenter and adapter are destroyed together with the view they serve.
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as newInstance, so onActivityCreated can read either bundle.
        outState.putString("student_id", studentId);
        outState.putInt("request_type", requestType);
        outState.putInt("page_position", pagePosition);
        outState.putSerializable("students", students);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        multipleRefreshLayout.setEmptyLayoutId(R.layout.layout_student_list_empty);
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // onActivityCreated relies on this adapter, so it must exist before that callback runs.
        adapter = new MessageAdapter(getContext());
        adapter.setListener(itemListener);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);

        // Load-more events from scrolling go to scrollListener.
        final ScrollLoadListener listener = new ScrollLoadListener();
        listener.setLoadMoreListener(scrollListener);

        // Content changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(listener);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showAttendanceMsgs(List<AttendanceMsg> list, PageEntity.Page page) {
        // Set before the parent is notified, so isEmpty() already describes this result. An empty
        // later page (the one after the last) leaves the page's messages, so it is not empty.
        empty = ListUtil.isEmpty(list) && (page == null || page.start == 0L);
        // The next load asks for the page after this one.
        this.page = page;
        // For example, a first page with no messages sets empty to true, then the parent hears of
        // it, and then applyPage shows the empty view.
        notifyParentSelected();
        notifyParentUpdate();
        applyPage(list, page);
    }

    @Override
    public void showMessageDetail(String state, long streamId) {
        // The empty view replaces the toast only when streamId is 0 and no batch is held;
        // otherwise the state text is shown as a toast.
        if (streamId == 0L && ListUtil.isEmpty(messages)) {
            showEmptyView();
        } else {
            showToast(state);
        }
    }

    @Override
    public void showWarning(String message) {
        // The warning text is not shown; the list is reloaded from its first page with progress.
        reloadFromStart();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showEmpty3() {
        // Performs the same reset as reloadFromStart, but first tells the parent to start loading
        // and refresh this tab's position.
        resetPage();
        notifyParentReset();
        notifyParentCount();
        loadPage(true);
    }

    /** True when the first page loaded had no messages. */
    public boolean isEmpty() {
        return empty;
    }

    /**
     * Types 0 to 7 share MessagePresenter, with the type passed through. Any other type yields
     * null, and because every presenter call here is null-guarded, that tab loads nothing.
     */
    private AttendanceMsgPresenter createPresenter() {
        switch (requestType) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
            return new MessagePresenter(getContext(), this, requestType);
        default:
        }
        return null;
    }

    /**
     * There are four cases. An empty first page drops messages and shows the empty view. An empty
     * later page only switches the adapter's mode: text at the end, clickable otherwise. A
     * non-empty first page replaces the list and shows content, and a non-empty later page
     * appends. Example: start 0 with ten messages and not at the end replaces the list with text
     * mode off. Before onViewCreated there is no adapter, so nothing happens.
     */
    private void applyPage(List<AttendanceMsg> messages, PageEntity.Page page) {
        if (adapter == null) {
            return;
        }
        adapter.setAutoRefresh(true);
        if (ListUtil.isEmpty(messages)) {
            if (page == null || page.start == 0L) {
                this.messages = null;
                showEmptyView();
            } else {
                if (page.isEnd()) {
                    adapter.setTextMode(true);
                } else {
                    adapter.setClickableMode();
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null page is treated like the last page.
            if (page == null || page.isEnd()) {
                adapter.setTextMode(true);
            } else {
                adapter.setTextMode(false);
            }
            this.messages = messages;
            if (page != null && page.start == 0L) {
                stopLoading();
                adapter.replaceMessages(messages);
            } else {
                adapter.addMessages(messages);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends any pull refresh and replaces the loading or empty view with the list.
     */
    private void stopLoading() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.finishRefresh();
            multipleRefreshLayout.showContent();
        }
    }

    /**
     * For any listed action, page is dropped so loadPage asks for start 0 without the progress
     * view. Other actions, and a null action, are ignored.
     */
    @Override
    protected void onPushMessage(PushMessage message) {
        super.onPushMessage(message);
        PushMessage.Action action = message.action;
        if (action == null) {
            return;
        }
        switch (action) {
        case NOTIFICATION_ATTENDANCE:
        case NOTIFICATION_HOMEWORK:
        case NOTIFICATION_CLAZZ:
        case NOTIFICATION_SCHOOL:
        case NOTICE_QUALITY:
        case NOTICE_SCORE:
        case NOTICE_DAILY:
        case NOTICE_PSYCHOLOGICAL:
        case NOTICE_PSYCHOLOGICAL_REPORT:
            page = null;
            loadPage(false);
            break;
        default:
        }
    }

}
