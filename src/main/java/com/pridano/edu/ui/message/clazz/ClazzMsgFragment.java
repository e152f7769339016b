/*
 * Shows class messages as a refreshable, load-more list, optionally filtered by student through a
 * header strip built from the students read in onAttach. Every reload goes through loadMessages,
 * which asks the presenter for messages for selectedStudentID; pull-to-refresh, push messages,
 * header taps and presenter callbacks all funnel there. The presenter, created in
 * onActivityCreated, answers through the aef.b callbacks: e replaces the list and ends refreshing,
 * f adds a further page, and the error callbacks show a message. Views are set up in
 * onViewCreated, the push receiver is registered once after the presenter exists, and both are
 * released in onDestroyView.
 */
package com.pridano.edu.ui.message.clazz;

import android.content.Context;
import android.content.DialogInterface;
import android.edu.business.domain.SingleSelect;
import android.edu.business.domain.Student;
import android.edu.business.domain.msg.AttendanceMsg;
import android.edu.push.domain.PushMessage;
import android.os.Bundle;
import android.support.core.aa;
import android.support.core.abw;
import android.support.core.acw;
import android.support.core.aef;
import android.support.core.aeq;
import android.support.core.aer;
import android.support.core.aet;
import android.support.core.aeu;
import android.support.core.aev;
import android.support.core.js;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.ui.message.attendance.HeaderGridViewAdapter;
import com.pridano.edu.widget.ListDividerDecoration;
import com.pridano.edu.widget.RefreshWizard;
import com.pridano.edu.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClazzMsgFragment extends aeq
        implements abw, aef.b {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_refresh_layout)
    MultipleRefreshLayout multipleRefreshLayout;
    @BindView(R.id.header_recycler_view)
    RecyclerView headerRecyclerView;

    private aef.a presenter;
    private aer adapter;
    private aet selectListener;
    private List<Student> students;

    /**
     * Ensures the push receiver is registered at most once and unregistered only when it was
     * registered, even if onActivityCreated runs again.
     */
    private final AtomicBoolean receiverRegistered = new AtomicBoolean(false);
    private final aa pushReceiver = new aa() {
        @Override
        public void a(Context context, PushMessage msg) {
            // Only a MESSAGE_CLAZZ push triggers a reload; other actions and a null action are
            // ignored.
            if (msg.action != null) switch (msg.action) {
                case MESSAGE_CLAZZ:
                    loadMessages();
                    break;
            }
        }
    };
    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            a().finish();
        }
    };

    private final Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.message_del:
                    // The dialog only opens when the list has rows; the confirm button checks this
                    // again because the list can change while the dialog is open.
                    if (adapter != null && adapter.getItemCount() > 0)
                        showDeleteDialog();
                    return true;
            }
            return false;
        }
    };

    private final js.b refreshListener = new js.b() {
        @Override
        public void gm() {
            loadMessages();
        }
    };
    /**
     * Fired by the load-more scroll listener; it does nothing until the presenter exists.
     */
    private final aev.a loadMoreListener = new aev.a() {
        @Override
        public void jO() {
            if (presenter != null)
                presenter.jr();
        }
    };
    /**
     * Starts as "all", the same ID given to the synthetic first header entry, so the default
     * filter and tapping that entry send the presenter the same value.
     */
    private String selectedStudentID = "all";
    private HeaderGridViewAdapter headerAdapter;

    @Override
    protected int u() {
        return R.layout.fragment_attendance_msg;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The student list is read once here and reused for the header and for every full list
        // update in e.
        students = acw.a().z();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);
        toolbar.inflateMenu(R.menu.message_menu);
        toolbar.setNavigationOnClickListener(backClickListener);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        // The delete menu item starts hidden; aN is an overridden callback, so the other side of
        // the interface can show it later.
        aN(false);

        title.setText(getContext().getString(R.string.message_clazz_title));

        multipleRefreshLayout.setEmptyLayoutId(R.layout.multiple_homework_empty_view);
        multipleRefreshLayout.setRefreshWizard(new RefreshWizard(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        selectListener = new MsgListListener();
        // One MsgListListener instance is shared by this adapter and the header adapter, so row
        // receipts, header taps and load-more all reach the same handler.
        adapter = new aer(getContext(), 1);
        adapter.a(selectListener);

        recyclerView.setHasFixedSize(true);
        aev loadMoreHolder = new aev();
        loadMoreHolder.a(loadMoreListener);

        ListDividerDecoration listDivider = new ListDividerDecoration(getContext(), LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutMgr = new LinearLayoutManager(getContext());
        layoutMgr.aa(false);
        layoutMgr.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutMgr);
        recyclerView.a(listDivider);
        recyclerView.a(loadMoreHolder);
        recyclerView.setAdapter(adapter);
        recyclerView.a(new SwipeItemLayout.SwipeItemTouchListener(getContext()));

        setupHeader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is built here rather than in onViewCreated, so any loadMessages call
        // before this point is skipped; the receiver is registered after it, so push reloads
        // always find a presenter.
        presenter = new ClazzMsgPresenter(getContext(), this);
        loadMessages();
        if (receiverRegistered.compareAndSet(false, true))
            aa.a(getContext(), pushReceiver);
    }

    @Override
    public void ax(String msgID) {
        loadMessages();
    }

    @Override
    public void ay(String errorMsg) {
        f(errorMsg);
    }

    @Override
    public String S() {
        return getString(R.string.message_clazz_title);
    }

    private void loadMessages() {
        if (presenter != null)
            presenter.e(false, selectedStudentID);
    }

    private void setupHeader() {
        // With zero or one student there is nothing to filter, so the header is hidden and
        // headerAdapter stays null, which the null checks in the listener and onDestroyView cover.
        if (getStudentCount() <= 1) {
            headerRecyclerView.setVisibility(View.GONE);
            return;
        }

        headerAdapter = new HeaderGridViewAdapter(getContext());
        headerAdapter.a(selectListener);

        headerRecyclerView.setVisibility(View.VISIBLE);
        headerRecyclerView.setHasFixedSize(true);

        // After the early return the count is at least 2: 2 to 4 students get one grid row with a
        // column each plus one for "all" (3 students give 4 columns), while 5 or more get a single
        // horizontally scrolling row.
        if (hasFewStudents())
            headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getHeaderSpanCount()));
        if (hasManyStudents())
            headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false));

        headerRecyclerView.setAdapter(headerAdapter);

        headerAdapter.G(buildStudentFilters(students));
        headerAdapter.notifyDataSetChanged();
    }

    // Prepends an "all" entry, selected by default, to the student list
    private List<SingleSelect<Student>> buildStudentFilters(List<Student> students) {
        List<SingleSelect<Student>> list = new ArrayList<>();
        // Null or single-student input yields an empty list, matching the header being hidden in
        // that case.
        if (students != null && students.size() > 1) {
            // Collections.copy needs a destination at least as long as the source, so the clone is
            // pre-filled with students.size() nulls and then overwritten in place; being a new
            // list, adding the dummy leaves the students field unchanged.
            List<Student> clone = new ArrayList<>(
                    Arrays.asList(new Student[students.size()])
            );
            Collections.copy(clone, students);

            Student dummy = new Student();
            dummy.fullName = getContext().getString(R.string.message_all);
            dummy.avatarURL = "";
            dummy.studentID = "all";
            clone.add(0, dummy);

            for (int i = 0; i < clone.size(); i++) {
                SingleSelect<Student> item = new SingleSelect<>();
                // Only index 0, the "all" entry, starts selected; for 3 students the result has 4
                // entries with just the first marked.
                item.isSelect = (i == 0 ? true : false);
                item.t = clone.get(i);
                list.add(item);
            }
        }
        return list;
    }

    private int getHeaderSpanCount() {
        return getStudentCount() + 1;
    }

    private boolean hasFewStudents() {
        return getStudentCount() > 0 && getStudentCount() < 5;
    }

    private boolean hasManyStudents() {
        return getStudentCount() >= 5;
    }

    private int getStudentCount() {
        return students == null ? 0 : students.size();
    }

    /**
     * Handles a full list load: ends refreshing, calls bA, then gives the adapter the list through
     * v together with the current students and the load-more flag.
     */
    @Override
    public void e(List<AttendanceMsg> list, boolean allowLoadMore) {
        stopRefreshing();
        cancelPendingRequest();

        if (adapter != null) {
            adapter.v(list);
            adapter.i(students);
            adapter.aI(allowLoadMore);
            adapter.notifyDataSetChanged();
        }
    }

    private void cancelPendingRequest() {
        bA(1101);
    }

    @Override
    public void au(String errorMsg) {
        f(errorMsg);
    }

    /**
     * Unlike e, passes the page to adapter.w and leaves the students and refresh state as they
     * are; both update the load-more flag before redrawing.
     */
    @Override
    public void f(List<AttendanceMsg> list, boolean allowLoadMore) {
        if (adapter != null) {
            adapter.w(list);
            adapter.aI(allowLoadMore);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The message is shown only when non-empty, while adapter.jb and the redraw run either way.
     */
    @Override
    public void av(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg))
            f(errorMsg);

        if (adapter != null) {
            adapter.jb();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void js() {
        // A js callback from the presenter triggers a full reload with the current filter.
        loadMessages();
    }

    @Override
    public void aw(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg))
            f(errorMsg);
    }

    @Override
    public void je() {
        if (multipleRefreshLayout != null)
            multipleRefreshLayout.fX();
    }

    @Override
    public void jt() {
        if (multipleRefreshLayout != null)
            multipleRefreshLayout.fY();
    }

    @Override
    public void aN(boolean visible) {
        if (toolbar != null)
            toolbar.getMenu().findItem(R.id.message_del).setVisible(visible);
    }

    public void stopRefreshing() {
        if (multipleRefreshLayout != null)
            multipleRefreshLayout.fZ();
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(getContext())
                .a(R.string.message_dialog_title)
                .b(R.string.message_dialog_content)
                .b(R.string.opt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .a(R.string.opt_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (presenter != null && adapter != null && adapter.getItemCount() > 0)
                            presenter.b(selectedStudentID, 1);
                    }
                })
                .b();
    }

    /**
     * Leaves the layout alone while cr() or cw() is true, so only an idle layout is disabled here;
     * iO reverses this.
     */
    @Override
    public void iN() {
        if (multipleRefreshLayout == null || (multipleRefreshLayout.cr() || multipleRefreshLayout.cw()))
            return;
        multipleRefreshLayout.setEnabled(false);
        multipleRefreshLayout.ao(false);
    }

    /**
     * Re-enables the layout, then calls fS or gj for whichever of cr() and cw() reports true; both
     * can run in one call.
     */
    @Override
    public void iO() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.setEnabled(true);
            if (multipleRefreshLayout.cr())
                multipleRefreshLayout.fS();
            if (multipleRefreshLayout.cw())
                multipleRefreshLayout.gj();
        }
    }

    /**
     * Releases what onViewCreated and onActivityCreated set up; the receiver is unregistered only
     * if the flag shows it was registered, and resetting the flag lets a later onActivityCreated
     * register it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null)
            presenter.destroy();
        if (adapter != null)
            adapter.destroy();
        if (headerAdapter != null)
            headerAdapter.destroy();
        if (receiverRegistered.compareAndSet(true, false))
            aa.b(getContext(), pushReceiver);

        selectListener = null;
    }

    private final class MsgListListener extends aeu {
        @Override
        public void k(String studentID, String msgID) {
            super.k(studentID, msgID);
            if (!TextUtils.isEmpty(studentID)
                    && !TextUtils.isEmpty(msgID)
                    && presenter != null)
                presenter.k(studentID, msgID);
        }

        @Override
        public void a(int pos, SingleSelect<Student> item) {
            super.a(pos, item);
            if (headerAdapter != null) {
                headerAdapter.bB(pos);
                headerAdapter.notifyDataSetChanged();
            }
            if (item != null && item.t != null) {
                selectedStudentID = item.t.studentID;
                loadMessages();
            }
        }

        @Override
        public void iZ() {
            // Makes the same presenter.jr request as the load-more scroll listener.
            super.iZ();
            if (presenter != null)
                presenter.jr();
        }
    }
}
