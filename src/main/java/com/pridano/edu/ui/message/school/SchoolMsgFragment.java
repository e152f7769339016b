/*
 * Shows a pull-to-refresh, load-more list of AttendanceMsg entries filtered by the student picked
 * in a header row, which appears only when there are two or more students. Lifecycle order
 * matters: onAttach reads the student list; onViewCreated builds the toolbar, the refresh layout,
 * the message adapter and the header from that list; onActivityCreated creates the presenter,
 * issues the first load and registers the push receiver. Loads, deletes and receipt actions go
 * through the presenter, which answers through the overridden view callbacks. selectedStudentID
 * starts as "all" and is shared by header selection, reloads and deletion. onDestroyView undoes
 * the presenter, adapter and receiver setup.
 */
package com.pridano.edu.ui.message.school;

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
import android.support.core.aeg;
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
import com.pridano.edu.widget.SwipeItemLayout;
import com.pridano.edu.widget.RefreshWizard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SchoolMsgFragment extends aeq implements abw, aeg.b {

    private HeaderGridViewAdapter headerAdapter;
    private aeg.a presenter;
    private aer adapter;
    private aet itemListener;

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

    // 学生列表
    private List<Student> students;
    // 消息广播器是否已经注册
    private final AtomicBoolean receiverRegistered = new AtomicBoolean(false);

    // 当前所选择学生的ID
    private String selectedStudentID = "all";

    @Override
    protected int u() {
        return R.layout.fragment_attendance_msg;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read here, before onViewCreated, because setupHeader and the count helpers depend on it.
        // A null result counts as zero students.
        students = acw.a().z();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 添加菜单
        setHasOptionsMenu(true);
        // 设置toolbar
        toolbar.inflateMenu(R.menu.message_menu);
        toolbar.setNavigationOnClickListener(backClickListener);
        toolbar.setOnMenuItemClickListener(menuClickListener);
        // 隐藏删除菜单
        aN(false);

        title.setText(getContext().getString(R.string.message_school_title));

        multipleRefreshLayout.setEmptyLayoutId(R.layout.multiple_homework_empty_view);
        // 刷新布局
        multipleRefreshLayout.setRefreshWizard(
                new RefreshWizard(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // The single listener is created before the message adapter and setupHeader so both
        // receive the same instance. setupHeader must therefore stay after this line.
        itemListener = new StudentSelectListener();
        adapter = new aer(getContext(), 2);
        adapter.a(itemListener);

        recyclerView.setHasFixedSize(true);

        aev listener = new aev();
        listener.a(loadMoreListener);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.aa(false);
        manager.setSmoothScrollbarEnabled(true);

        recyclerView.setLayoutManager(manager);
        recyclerView.a(listener);
        recyclerView.setAdapter(adapter);
        recyclerView.a(new SwipeItemLayout.SwipeItemTouchListener(getContext()));
        setupHeader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 初始化presenter
        presenter = new SchoolMsgPresenter(getContext(), this);
        // 默认加载消息
        loadMessages();

        // 注册广播接受者
        if (receiverRegistered.compareAndSet(false, true)) {
            // The flag pairs this registration with the unregister in onDestroyView. A repeated
            // onActivityCreated without an onDestroyView in between does not register twice.
            aa.a(getContext(), pushReceiver);
        }
    }

    @Override
    public String S() {
        return getString(R.string.message_school_title);
    }

    private void setupHeader() {
        // With zero or one student there is nothing to choose between, so the header is hidden and
        // no header adapter is created here.
        if (getStudentCount() <= 1) {
            headerRecyclerView.setVisibility(View.GONE);
        } else {
            headerAdapter = new HeaderGridViewAdapter(getContext());
            headerAdapter.a(itemListener);
            headerRecyclerView.setVisibility(View.VISIBLE);
            headerRecyclerView.setHasFixedSize(true);

            // Two to four students use a vertical grid whose span equals the entry count, so every
            // entry sits in one row; for example, 3 students plus "all" give 4 columns. Five or
            // more students use a one-row horizontal grid instead.
            if (hasFewStudents()) {
                headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getHeaderSpanCount()));
            }

            if (hasManyStudents()) {
                headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, LinearLayoutManager.HORIZONTAL, false));
            }

            headerRecyclerView.setAdapter(headerAdapter);
            // The select list puts the "all" entry first and marks it selected.
            headerAdapter.G(buildSelectList(students));
            headerAdapter.notifyDataSetChanged();
        }
    }

    private List<SingleSelect<Student>> buildSelectList(List<Student> src) {
        List<SingleSelect<Student>> list = new ArrayList<>();
        if (src != null && src.size() > 1) {
            // The destination list is prefilled with nulls because Collections.copy needs it to be
            // at least as long as the source. Copying lets "all" be inserted without changing the
            // caller's list.
            List<Student> studentList = new ArrayList<>(Arrays.asList(new Student[src.size()]));
            Collections.copy(studentList, src);

            Student all = new Student();
            all.fullName = getContext().getString(R.string.message_all);
            all.avatarURL = "";
            // The ID "all" is the value selectedStudentID starts with, so picking this entry
            // reloads with that same ID.
            all.studentID = "all";

            studentList.add(0, all);

            for (int i = 0; i < studentList.size(); ++i) {
                SingleSelect<Student> selectStudent = new SingleSelect<>();
                selectStudent.isSelect = i == 0; // 设置全部选中
                selectStudent.t = studentList.get(i);

                list.add(selectStudent);
            }
        }
        // Null or single-element input yields an empty list.
        return list;
    }

    private void loadMessages() {
        if (presenter != null) {
            // Every full reload passes the current selectedStudentID, so refreshes, push messages
            // and callback reloads all keep the header's choice.
            presenter.e(false, selectedStudentID);
        }
    }

    private int getHeaderSpanCount() {
        return getStudentCount() + 1; // 加上'全部'的
    }

    private int getStudentCount() {
        return students == null ? 0 : students.size();
    }

    private boolean hasFewStudents() {
        // Callers reach this only with two or more students, so in practice it covers 2 to 4; 5
        // and up go to hasManyStudents.
        return getStudentCount() > 0 && getStudentCount() < 5;
    }

    private boolean hasManyStudents() {
        return getStudentCount() >= 5;
    }

    // 显示消息列表
    @Override
    public void e(List<AttendanceMsg> msgs, boolean hasMore) {
        // Unlike f below, this path calls finishLoading and dismissLoadingIndicator before handing
        // msgs and hasMore to the adapter.
        finishLoading();
        dismissLoadingIndicator();
        if (adapter != null) {
            adapter.v(msgs);
            adapter.aI(hasMore);
            adapter.notifyDataSetChanged();
        }
    }

    private void dismissLoadingIndicator() {
        bA(1102);
    }

    @Override
    public void au(String msg) {
        // Goes to the single-String f overload, which this class does not define, not to the
        // list-taking f below.
        f(msg);
    }

    // 追加消息
    @Override
    public void f(List<AttendanceMsg> msgs, boolean hasMore) {
        if (adapter != null) {
            adapter.w(msgs);
            adapter.aI(hasMore);
            adapter.notifyDataSetChanged();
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

    // 删除菜单是否可见
    @Override
    public void aN(boolean visible) {
        // Must run after inflateMenu in onViewCreated, because findItem returns null when the menu
        // lacks message_del.
        if (toolbar != null) {
            MenuItem item = toolbar.getMenu().findItem(R.id.message_del);
            item.setVisible(visible);
        }
    }

    @Override
    public void ax(String msg) {
        // The message text is ignored; the current student's messages are simply reloaded.
        loadMessages();
    }

    @Override
    public void js() {
        loadMessages();
    }

    @Override
    public void av(String msg) {
        // Empty text is not shown, but the adapter is still updated and redrawn.
        if (!TextUtils.isEmpty(msg)) {
            f(msg);
        }
        if (adapter != null) {
            adapter.jb();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void aw(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            f(msg);
        }
    }

    @Override
    public void iN() {
        if (multipleRefreshLayout != null) {
            if (!multipleRefreshLayout.cr() && !multipleRefreshLayout.cw()) { // 加载中不能禁用刷新
                multipleRefreshLayout.setEnabled(false);
                multipleRefreshLayout.ao(false);
            }
        }
    }

    @Override
    public void iO() {
        // Re-enables the layout, then calls fS() if cr() is true and gj() if cw() is true. iN
        // above leaves the layout enabled while either is true.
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
    public void ay(String msg) {
        f(msg);
    }

    public void finishLoading() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.fZ();
        }
    }

    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            a().finish();
        }
    };

    private final Toolbar.OnMenuItemClickListener menuClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            boolean result = false;
            // Only message_del is handled. It is reported as consumed even when the list is empty
            // and no dialog opens; any other item returns false.
            switch (item.getItemId()) {
                case R.id.message_del:
                    if (adapter != null && adapter.getItemCount() > 0) { // 有消息才弹出对话框
                        showDeleteDialog();
                    }
                    result = true;
                    break;
            }
            return result;
        }
    };

    private void showDeleteDialog() {
        new AlertDialog.Builder(getContext()).a(R.string.message_dialog_title)
                .b(R.string.message_dialog_content)
                .b(R.string.opt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).a(R.string.opt_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The conditions are checked again when confirm is pressed. presenter.b then gets
                // the selected student ID, which is "all" unless a student was picked.
                if (presenter != null && adapter != null && adapter.getItemCount() > 0) {
                    presenter.b(selectedStudentID, 2);
                }
            }
        }).b();
    }

    private final aa pushReceiver = new aa() {
        @Override
        public void a(Context context, PushMessage msg) {
            // action is switched on as an enum, and a switch on null throws NullPointerException,
            // hence the check. Actions other than MESSAGE_SCHOOL are ignored.
            if (msg.action != null) {
                switch (msg.action) {
                    case MESSAGE_SCHOOL:
                        // 如果接收到校园播报消息，则重新刷新
                        loadMessages();
                        break;
                }
            }
        }
    };

    private final js.b refreshListener = new js.b() {
        @Override
        public void gm() {
            // Reloads for the current selectedStudentID, the same as the push handler does.
            loadMessages();
        }
    };

    private final aev.a loadMoreListener = new aev.a() {
        @Override
        public void jO() {
            // Load-more goes to presenter.jr, as does iZ in StudentSelectListener.
            if (presenter != null) {
                presenter.jr();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (adapter != null) {
            adapter.destroy();
        }

        // Unregisters only if onActivityCreated registered, and resets the flag so a later
        // onActivityCreated registers again.
        if (receiverRegistered.compareAndSet(true, false)) {
            aa.b(getContext(), pushReceiver);
        }
        // The listener is dropped; the next onViewCreated creates a fresh one.
        itemListener = null;
    }

    /**
     * 学生选择，进入详情事件监听
     */
    private final class StudentSelectListener extends aeu {

        @Override
        public void a(int position, SingleSelect<Student> selectStudent) {
            super.a(position, selectStudent);
            if (headerAdapter != null) {
                // Passes the tapped position to the header adapter and redraws it before
                // reloading. For example, position 0 is the "all" entry, so selectedStudentID
                // becomes "all".
                headerAdapter.bB(position);
                headerAdapter.notifyDataSetChanged();
            }
            if (selectStudent != null) {
                Student student = selectStudent.t;
                if (student != null) {
                    selectedStudentID = student.studentID;
                    loadMessages();
                }
            }
        }

        @Override
        public void k(String studentID, String messageID) {
            super.k(studentID, messageID);
            // Forwards to presenter.k only when both IDs are non-empty and the presenter exists.
            if (!TextUtils.isEmpty(studentID) && !TextUtils.isEmpty(messageID)) {
                if (presenter != null) {
                    presenter.k(studentID, messageID);
                }
            }
        }

        @Override
        public void iZ() {
            // Same load-more request as loadMoreListener.
            super.iZ();
            if (presenter != null) {
                presenter.jr();
            }
        }
    }
}
