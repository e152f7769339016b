/*
 * Homework message screen: it lists messages in recyclerView and, when more than one student is
 * known, shows a header row that filters the list by student. Every load goes through loadMessages
 * with selectedStudentId, which starts as "all" and changes when a header entry is picked; refresh
 * and homework push messages call it too. The presenter, created in onActivityCreated, answers
 * through the overridden callbacks such as e and f, which hand results to the adapter. Tapping a
 * message opens HomeworkFragment for that student and time, and onDestroyView releases the
 * presenter, the adapters and the push receiver.
 */
package com.pridano.edu.ui.message.homework;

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
import com.pridano.edu.ui.homework.HomeworkFragment;
import com.pridano.edu.ui.message.attendance.HeaderGridViewAdapter;
import com.pridano.edu.widget.SwipeItemLayout;
import com.pridano.edu.widget.RefreshWizard;
import com.pridano.edu.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeworkMsgFragment extends aeq implements abw, aee.b {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.header_recycler_view)
    RecyclerView headerRecyclerView;
    @BindView(R.id.multiple_refresh_layout)
    MultipleRefreshLayout multipleRefreshLayout;

    private aer adapter;
    private aee.a presenter;
    private aet itemListener;
    private HeaderGridViewAdapter headerAdapter;
    /**
     * Read once in onAttach; its size decides the header layout, and it goes to the adapter with
     * each e callback.
     */
    private List<Student> students;
    /**
     * Keeps registration and unregistration of the push receiver paired, even if onActivityCreated
     * runs again for a new view.
     */
    private final AtomicBoolean receiverRegistered = new AtomicBoolean(false);
    /**
     * Same value as the studentID of the "all" header entry, so the first load and a pick of that
     * entry use the same filter.
     */
    private String selectedStudentId = "all";

    @Override
    protected int u() {
        return R.layout.fragment_attendance_msg;
    }

    @Override
    public String S() {
        return getString(R.string.message_homework);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read here, before onViewCreated, because setupHeader there needs the student count.
        students = acw.a().z();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        toolbar.inflateMenu(R.menu.message_menu);
        toolbar.setNavigationOnClickListener(backClickListener);
        toolbar.setOnMenuItemClickListener(menuClickListener);
        // The delete menu item starts hidden.
        aN(false);
        title.setText(getContext().getString(R.string.message_homework));

        multipleRefreshLayout.setEmptyLayoutId(R.layout.multiple_homework_empty_view);
        multipleRefreshLayout.setRefreshWizard(new RefreshWizard(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        itemListener = new HomeworkMsgListener();
        adapter = new aer(getContext(), 3);
        adapter.a(itemListener);
        recyclerView.setHasFixedSize(true);
        // aev gets this.loadMoreListener, the field; the local of the same name shadows it inside
        // this method.
        final aev loadMoreListener = new aev();
        loadMoreListener.a(this.loadMoreListener);
        final ListDividerDecoration dividerDecoration = new ListDividerDecoration(getContext(), 1);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.aa(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.a(dividerDecoration);
        recyclerView.a(loadMoreListener);
        recyclerView.setAdapter(adapter);
        recyclerView.a(new SwipeItemLayout.SwipeItemTouchListener(getContext()));
        // Runs after itemListener is created, because the header adapter is given that listener.
        setupHeader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadMessages does nothing until this assignment, so the first load is the call just
        // below.
        presenter = new HomeworkMsgPresenter(getContext(), this);
        loadMessages();
        // compareAndSet registers only when not registered yet; onDestroyView reverses it the same
        // way.
        if (receiverRegistered.compareAndSet(false, true)) {
            aa.a(getContext(), pushReceiver);
        }
    }

    private void loadMessages() {
        if (presenter != null) {
            // A null presenter, before onActivityCreated has run, makes this call do nothing.
            presenter.e(false, selectedStudentId);
        }
    }

    private void setupHeader() {
        // With zero or one student there is nothing to filter, so the header stays hidden and
        // headerAdapter stays null.
        if (getStudentCount() <= 1) {
            headerRecyclerView.setVisibility(View.GONE);
        } else {
            headerAdapter = new HeaderGridViewAdapter(getContext());
            headerAdapter.setListener(itemListener);

            headerRecyclerView.setVisibility(View.VISIBLE);
            headerRecyclerView.setHasFixedSize(true);
            // The two checks never both hold: 2 to 4 students get a grid with one column per
            // entry, for example 3 students give span 4, so all entries fit in one row; 5 or more
            // get a horizontal one-row grid.
            if (usesGridHeader()) {
                headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),
                        getHeaderSpanCount()));
            }
            if (usesLinearHeader()) {
                headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1,
                        GridLayoutManager.HORIZONTAL, false));
            }
            headerRecyclerView.setAdapter(headerAdapter);

            headerAdapter.setData(buildStudentSelects(students));
            headerAdapter.notifyDataSetChanged();
        }
    }

    private List<SingleSelect<Student>> buildStudentSelects(List<Student> list) {
        List<SingleSelect<Student>> selects = new ArrayList<>();
        // Zero or one student yields an empty list, matching the hidden header.
        if (list != null && list.size() > 1) {
            // Collections.copy needs a destination at least as long as the source, hence the
            // presized list of nulls; wrapping Arrays.asList in an ArrayList lets the add below
            // grow it.
            List<Student> students = new ArrayList<>(Arrays.asList(new Student[list.size()]));
            Collections.copy(students, list);
            // Entry whose studentID "all" equals the default filter value, so picking it goes back
            // to the first filter.
            Student allStudent = new Student();
            allStudent.fullName = getContext().getString(R.string.message_all);
            allStudent.avatarURL = "";
            allStudent.studentID = "all";
            students.add(0, allStudent);
            for (int i = 0; i < students.size(); i++) {
                SingleSelect<Student> select = new SingleSelect<>();
                // Only index 0, the "all" entry, starts selected, matching the initial
                // selectedStudentId.
                select.isSelect = 0 == i ? true : false;
                select.t = students.get(i);
                selects.add(select);
            }
        }
        return selects;
    }

    private int getHeaderSpanCount() {
        return getStudentCount() + 1;  //添加一个全部的Item
    }

    private boolean usesGridHeader() {
        return getStudentCount() > 0 && getStudentCount() < 5;
    }

    private boolean usesLinearHeader() {
        return getStudentCount() >= 5;
    }

    private int getStudentCount() {
        return students == null ? 0 : students.size();
    }

    @Override
    public void e(List<AttendanceMsg> msgs, boolean hasNextPage) {
        hideLoading();
        notifyLoaded();
        if (adapter != null) {
            adapter.v(msgs);
            adapter.i(students);
            adapter.aI(hasNextPage);
            adapter.aJ(selectedStudentId);
            adapter.notifyDataSetChanged();
        }
    }

    private void notifyLoaded() {
        bA(1101);
    }

    @Override
    public void au(String error) {
        f(error);
    }

    @Override
    public void f(List<AttendanceMsg> msgs, boolean hasNextPage) {
        if (adapter != null) {
            adapter.w(msgs);
            adapter.aI(hasNextPage);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void av(String error) {
        if (!TextUtils.isEmpty(error)) {
            f(error);
        }
        if (adapter != null) {
            adapter.jb();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void js() {
        je();
    }

    @Override
    public void aw(String error) {
        if (!TextUtils.isEmpty(error)) {
            f(error);
        }
    }

    @Override
    public void je() {
        // multipleRefreshLayout is null until the view is bound, so callbacks arriving earlier do
        // nothing.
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
    public void aN(boolean show) {
        // Guards against a callback before the toolbar is bound.
        if (toolbar != null) {
            toolbar.getMenu().findItem(R.id.message_del).setVisible(show);
        }
    }

    public void hideLoading() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.fZ();
        }
    }

    private void showDeleteConfirm() {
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
                        // Checked again at confirm time, because the list can change while the
                        // dialog is open; the current filter and 3 go to the presenter's b.
                        if (presenter != null && null != adapter && adapter.getItemCount() > 0) {
                            presenter.b(selectedStudentId, 3);
                        }
                    }
                }).b();
    }

    private final aa pushReceiver = new aa() {
        @Override
        public void a(Context context, PushMessage message) {
        // A null action is skipped because switching on a null enum throws NullPointerException;
        // every action but MESSAGE_HOMEWORK is ignored.
        if (message.action != null) {
                switch (message.action) {
                    case MESSAGE_HOMEWORK: {
                        loadMessages();
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            a().finish();
        }
    };

    private final Toolbar.OnMenuItemClickListener menuClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            boolean handled = false;
            switch (item.getItemId()) {
                case R.id.message_del: {
                    // The tap counts as handled even with an empty list; the dialog opens only
                    // when there are items.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        showDeleteConfirm();
                    }
                    handled = true;
                    break;
                }
            }
            return handled;
        }
    };

    private final js.b refreshListener = new js.b() {
        @Override
        public void gm() {
            // Refresh uses the same call as the first load and the push receiver, so the current
            // filter is kept.
            loadMessages();
        }
    };

    private final aev.a loadMoreListener = new aev.a() {
        @Override
        public void jO() {
            // Calls jr, the same call HomeworkMsgListener.iZ makes.
            if (presenter != null) {
                presenter.jr();
            }
        }
    };

    @Override
    public void iN() {
        // Disables the layout and passes false to ao only when cr and cw are both false; iO
        // re-enables it and calls fS or gj for whichever of those is true.
        if (multipleRefreshLayout != null && !multipleRefreshLayout.cr()
                && !multipleRefreshLayout.cw()) {
            multipleRefreshLayout.setEnabled(false);
            multipleRefreshLayout.ao(false);
        }
    }

    @Override
    public void iO() {
        if (multipleRefreshLayout != null) {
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
        if (adapter != null) {
            adapter.destroy();
        }
        // headerAdapter is null when the header was hidden, hence its own check.
        if (headerAdapter != null) {
            headerAdapter.destroy();
        }
        // Unregisters only if the receiver was registered, and resets the flag so a later
        // onActivityCreated can register again.
        if (receiverRegistered.compareAndSet(true, false)) {
            aa.b(getContext(), pushReceiver);
        }
        itemListener = null;
    }

    private final class HomeworkMsgListener extends aeu {
        @Override
        public void a(Student student, long eventTime) {
            super.a(student, eventTime);
            // HomeworkFragment receives the student under "current_student" and the time under
            // "homework_msg_date", with the tag and 10090 passed to aey.a; a null student does
            // nothing beyond super.
            if (null != student) {
                Bundle args = new Bundle();
                args.putSerializable("current_student", student);
                args.putLong("homework_msg_date", eventTime);
                aey.a(HomeworkMsgFragment.this,
                        HomeworkFragment.class,
                        args,
                        "HOMEWORK_FRAGMENT",
                        10090);
            }
        }

        @Override
        public void a(int position, SingleSelect<Student> select) {
            // Moves the header highlight to position, then makes the picked student's studentID
            // the filter and reloads; picking the first entry sets the filter back to "all".
            super.a(position, select);
            if (null != headerAdapter) {
                headerAdapter.select(position);
                headerAdapter.notifyDataSetChanged();
            }
            if (null != select) {
                final Student student = select.t;
                if (null != student) {
                    selectedStudentId = student.studentID;
                    loadMessages();
                }
            }
        }

        @Override
        public void iZ() {
            super.iZ();
            if (presenter != null) {
                presenter.jr();
            }
        }
    }
}
