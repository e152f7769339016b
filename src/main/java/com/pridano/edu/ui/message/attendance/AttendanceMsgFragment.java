/*
 * Shows a refreshable, paged list of attendance messages with an optional header of student
 * filters, and opens leave details for a message handed to the item listener. onAttach loads the
 * students, and onViewCreated builds the toolbar, list and header. onActivityCreated then creates
 * the presenter, requests the first load and registers the push receiver, and onDestroyView tears
 * these down. The presenter reports back through the overridden callbacks, which feed the message
 * adapter and the refresh layout. selectedStudentId is the shared state that ties together header
 * selection, reloads, push-triggered refreshes and deletes.
 */
package com.pridano.edu.ui.message.attendance;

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
import android.support.core.aee;
import android.support.core.aeq;
import android.support.core.aer;
import android.support.core.aet;
import android.support.core.aeu;
import android.support.core.aev;
import android.support.core.aey;
import android.support.core.js;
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
import com.pridano.edu.ui.leave.details.LeaveDetailsFragment;
import com.pridano.edu.widget.ListDividerDecoration;
import com.pridano.edu.widget.RefreshWizard;
import com.pridano.edu.widget.SwipeItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AttendanceMsgFragment extends aeq
        implements abw, aee.b {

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

    /**
     * Keeps registration paired: the receiver is registered once in onActivityCreated and
     * unregistered once in onDestroyView, even if either runs more than once.
     */
    private final AtomicBoolean receiverRegistered = new AtomicBoolean(false);

    /**
     * "all" means no student filter. It matches the synthetic first header entry.
     */
    private String selectedStudentId = "all";
    private List<Student> students;
    private aee.a presenter;
    private HeaderGridViewAdapter headerAdapter;
    private aer messageAdapter;
    private aet itemListener;

    @Override
    protected int u() {
        return R.layout.fragment_attendance_msg;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This must run before onViewCreated, because setupHeader sizes and fills the header from
        // this list; a null result counts as zero students.
        students = acw.a().z();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        toolbar.inflateMenu(R.menu.message_menu);
        toolbar.setNavigationOnClickListener(navigationClickListener);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        // Hides the delete item; this has to follow inflateMenu, because findItem returns null for
        // an item not yet in the menu.
        aN(false);

        title.setText(getContext().getString(R.string.message_attendance_title));
        multipleRefreshLayout.setEmptyLayoutId(R.layout.multiple_attendance_empty_view);
        multipleRefreshLayout.setRefreshWizard(new RefreshWizard(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // Created before setupHeader, which hands the same listener to the header adapter, so row
        // clicks and filter clicks share one handler.
        itemListener = new MessageItemListener();
        messageAdapter = new aer(getContext(), 0);
        messageAdapter.a(itemListener);

        recyclerView.setHasFixedSize(true);

        // Scrolling to the end reaches loadMoreListener, which forwards to presenter.jr.
        aev loadMoreScroller = new aev();
        loadMoreScroller.a(loadMoreListener);
        ListDividerDecoration decor = new ListDividerDecoration(getContext(), 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.aa(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.a(decor);
        recyclerView.a(loadMoreScroller);
        recyclerView.setAdapter(messageAdapter);
        recyclerView.a(new SwipeItemLayout.SwipeItemTouchListener(getContext()));

        setupHeader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter exists only from here on, which is why reloads, the receiver and the item
        // listener all null-check it.
        presenter = new AttendanceMsgPresenter(getContext(), this);
        // On the first load, selectedStudentId is still "all", matching the header entry that
        // buildStudentFilters preselects.
        presenter.e(false, selectedStudentId);

        if (receiverRegistered.compareAndSet(false, true)) {
            // compareAndSet flips the flag only from false, so running onActivityCreated again
            // does not register the receiver twice.
            aa.a(getContext(), pushReceiver);
        }
    }

    @Override
    public String S() {
        return getString(R.string.message_attendance_title);
    }

    private void reloadMessages() {
        if (presenter != null) {
            presenter.e(false, selectedStudentId);
        }
    }

    /**
     * The layout depends on the student count. Zero or one student hides the header. Two to four
     * give a grid with one column per student plus the "all" entry; for example, 3 students make 4
     * columns. Five or more give a single horizontal row. In this branch the count is above 1, so
     * exactly one of the two layout managers is set.
     */
    private void setupHeader() {
        if (studentCount() <= 1) {
            headerRecyclerView.setVisibility(View.GONE);
        } else {
            headerAdapter = new HeaderGridViewAdapter(getContext());
            headerAdapter.a(itemListener);

            headerRecyclerView.setVisibility(View.VISIBLE);
            headerRecyclerView.setHasFixedSize(true);
            if (hasFewStudents()) {
                headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), headerSpanCount()));
            }
            if (hasManyStudents()) {
                headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
            }
            headerRecyclerView.setAdapter(headerAdapter);

            headerAdapter.G(buildStudentFilters(students));
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns an empty list for null or single-student input. Otherwise the students are copied
     * into a new list so the "all" entry can be prepended without touching the fragment's own
     * list. For example, 3 students give 4 filters, and only index 0 is selected.
     */
    private List<SingleSelect<Student>> buildStudentFilters(List<Student> items) {
        List<SingleSelect<Student>> filters = new ArrayList<>();
        if (items != null && items.size() > 1) {
            // Collections.copy needs a destination at least as long as the source, so the list is
            // prefilled with the same number of nulls; wrapping it in an ArrayList is what makes
            // the later add(0, ...) allowed.
            List<Student> all = new ArrayList<>(Arrays.asList(new Student[items.size()]));
            Collections.copy(all, items);

            Student student = new Student();
            student.fullName = getContext().getString(R.string.message_all);
            student.avatarURL = "";
            // Must equal the initial selectedStudentId, so the preselected first entry and the
            // first load agree.
            student.studentID = "all";
            all.add(0, student);

            for (int i = 0; i < all.size(); i++) {
                SingleSelect<Student> filter = new SingleSelect<>();
                filter.isSelect = (i == 0);
                filter.t = all.get(i);
                filters.add(filter);
            }
        }
        return filters;
    }

    private int headerSpanCount() {
        return studentCount() + 1;
    }

    private boolean hasFewStudents() {
        // Also true for one student, but setupHeader only asks when there are two or more.
        return studentCount() > 0 && studentCount() < 5;
    }

    private boolean hasManyStudents() {
        return studentCount() >= 5;
    }

    private int studentCount() {
        return students == null ? 0 : students.size();
    }

    @Override
    public void e(List<AttendanceMsg> msgList, boolean hasMore) {
        finishRefreshing();
        cancelPendingRequest();
        if (messageAdapter != null) {
            messageAdapter.v(msgList);
            messageAdapter.i(students);
            messageAdapter.aI(hasMore);
            messageAdapter.notifyDataSetChanged();
        }
    }

    private void cancelPendingRequest() {
        bA(1101);
    }

    @Override
    public void au(String message) {
        f(message);
    }

    @Override
    public void f(List<AttendanceMsg> msgList, boolean hasMore) {
        // Passes only the list and hasMore, skipping the students and the cleanup calls that e
        // makes.
        if (messageAdapter != null) {
            messageAdapter.w(msgList);
            messageAdapter.aI(hasMore);
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void av(String message) {
        // A null or empty message shows nothing, but the adapter calls below still run.
        if (!TextUtils.isEmpty(message)) {
            f(message);
        }

        if (messageAdapter != null) {
            messageAdapter.jb();
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void js() {
        // Behaves exactly as je.
        je();
    }

    @Override
    public void aw(String message) {
        if (!TextUtils.isEmpty(message)) {
            f(message);
        }
    }

    @Override
    public void je() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.fX();
        }
    }

    @Override
    public void jt() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.fY();
        }
    }

    @Override
    public void aN(boolean visible) {
        if (toolbar != null) {
            // Before onViewCreated, toolbar is null and the call is skipped; afterwards, the menu
            // must hold message_del, or findItem returns null.
            toolbar.getMenu().findItem(R.id.message_del).setVisible(visible);
        }
    }

    public void finishRefreshing() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.fZ();
        }
    }

    private void showDeleteDialog() {
        new android.support.v7.app.b.a(getContext())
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
                        // The checks are repeated at confirm time because the presenter or list
                        // may have changed while the dialog was open; the delete passes the
                        // current selectedStudentId with 0.
                        if (presenter != null && messageAdapter != null && messageAdapter.getItemCount() > 0) {
                            presenter.b(selectedStudentId, 0);
                        }
                    }
                })
                .b();
    }

    @Override
    public void iN() {
        if (multipleRefreshLayout != null && !multipleRefreshLayout.cr()
                && !multipleRefreshLayout.cw()) {
            multipleRefreshLayout.setEnabled(false);
            multipleRefreshLayout.ao(false);
        }
    }

    @Override
    public void iO() {
        if (multipleRefreshLayout != null) {
            // Re-enables the layout unconditionally, then calls fS or gj for whichever of cr and
            // cw reports true.
            multipleRefreshLayout.setEnabled(true);
            if (multipleRefreshLayout.cr()) {
                multipleRefreshLayout.fS();
            }
            if (multipleRefreshLayout.cw()) {
                multipleRefreshLayout.gj();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (messageAdapter != null) {
            messageAdapter.destroy();
        }
        if (headerAdapter != null) {
            headerAdapter.destroy();
        }
        // Unregisters only if registered, and resetting the flag lets a later onActivityCreated
        // register again.
        if (receiverRegistered.compareAndSet(true, false)) {
            aa.b(getContext(), pushReceiver);
        }
        // presenter is destroyed but kept; onActivityCreated replaces it with a new instance.
        itemListener = null;
    }

    private final aa pushReceiver = new aa() {
        @Override
        public void a(Context context, PushMessage message) {
            // The null check is needed because switching on a null enum value throws
            // NullPointerException.
            if (message.action != null) {
                switch (message.action) {
                    case MESSAGE_ATTENDANCE:
                        if (presenter != null) {
                            // Reloads with selectedStudentId, so the list keeps matching the
                            // header selection.
                            presenter.e(false, selectedStudentId);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private final View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            a().finish();
        }
    };

    private final Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            boolean handled = false;
            switch (item.getItemId()) {
                case R.id.message_del:
                    if (messageAdapter != null && messageAdapter.getItemCount() > 0) {
                        showDeleteDialog();
                    }
                    // Returns true for the delete item even when the list is empty, so the click
                    // is consumed without showing a dialog.
                    handled = true;
                    break;
                default:
                    break;
            }
            return handled;
        }
    };

    private final js.b refreshListener = new js.b() {
        @Override
        public void gm() {
            reloadMessages();
        }
    };

    private final aev.a loadMoreListener = new aev.a() {
        @Override
        public void jO() {
            if (presenter != null) {
                presenter.jr();
            }
        }
    };

    private final class MessageItemListener extends aeu {
        @Override
        public void a(AttendanceMsg msg) {
            if (msg != null) {
                // leaveID goes into the bundle under "key_leave_id" even when null, then aey.a
                // receives the fragment class, the bundle and the tag.
                String leaveID = msg.leaveID;
                Bundle args = new Bundle();
                args.putString("key_leave_id", leaveID);

                aey.a(AttendanceMsgFragment.this, LeaveDetailsFragment.class, args, "LEAVE_DETAIL_FRAGMENT");
            }
        }

        @Override
        public void a(int position, SingleSelect<Student> item) {
            // The header highlight moves to the clicked position before the filter changes, even
            // when item or its student is null and no reload follows.
            super.a(position, item);
            if (headerAdapter != null) {
                headerAdapter.bB(position);
                headerAdapter.notifyDataSetChanged();
            }

            if (item != null) {
                Student student = item.t;
                if (student != null) {
                    // Choosing the synthetic first entry sets this back to "all", which removes
                    // the student filter.
                    selectedStudentId = student.studentID;
                    reloadMessages();
                }
            }
        }

        @Override
        public void iZ() {
            super.iZ();
            // Ends in the same presenter.jr call as loadMoreListener, so both paths trigger the
            // same request.
            if (presenter != null) {
                presenter.jr();
            }
        }
    }

}
