/*
 * Screen for the messages of one type. A header grid of students sits above a ViewPager of message
 * pages. The type comes from the "messageType" string in saved state or arguments and picks both
 * the toolbar title and the MessagePagerAdapter. onViewCreated sets up the toolbar and the header
 * adapter, then onActivityCreated builds the pager adapter and calls showStudents, which needs
 * both. The students come from the portal store. The loading flag ensures a single notify
 * broadcast goes out until stopLoading clears it.
 */
package com.pridano.edu.ui.message;

import android.edu.business.domain.SingleSelect;
import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.stats.PageHitBuilder;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.ui.message.attendance.HeaderGridViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.pridano.edu.R;

@Route(path = "/push/Message")
public class MessageFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {

    Toolbar toolbar;
    TextView title;
    RecyclerView headerRecyclerView;
    ViewPager viewPager;

    private HeaderGridViewAdapter headerAdapter;
    MessagePagerAdapter pagerAdapter;

    /**
     * 是否已发出加载通知，避免重复发送
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * One of the eight types known to titleForType and the presenter. It falls back to 0 when the
     * stored value is missing or unreadable.
     */
    private int messageType;

    private final Toolbar.OnMenuItemClickListener menuItemListener =
            new MenuItemClickListener(this);
    private final View.OnClickListener navigationListener =
            new FinishActivityClickListener(this);
    private final ViewPager.OnPageChangeListener pageChangeListener
            = new PageChangeListener(this);
    private final HeaderGridViewAdapter.ItemClickListener headerSelectListener =
            new HeaderItemClickListener(this);

    private void showStudents(List<Student> students) {
        // Until the views are bound and both adapters exist this does nothing. Because
        // pagerAdapter is only created in onActivityCreated, earlier calls are dropped.
        if (null == headerRecyclerView || null == viewPager
                || null == headerAdapter || null == pagerAdapter)
            return;

        // With no students, the header is hidden and emptied and the pager loses its selections.
        // setStudents is not called on this path.
        if (null == students || students.isEmpty()) {
            headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            headerRecyclerView.setVisibility(View.GONE);
            headerAdapter.setData(null);
            headerAdapter.notifyDataSetChanged();
            viewPager.setOffscreenPageLimit(1);
            pagerAdapter.setSingleSelects(null);
            pagerAdapter.notifyDataSetChanged();
            return;
        }

        List<SingleSelect<Student>> showStudents = new ArrayList<>();
        List<Student> tips = new ArrayList<>();
        // Two or more students get an extra "all" entry with studentID "all" in front. For
        // example, 3 students give 4 entries, while one student gets no "all" entry.
        if (students.size() > 1) {
            Student allStudent = new Student();
            allStudent.fullName = getContext().getString(R.string.message_all);
            allStudent.avatarURL = "";
            allStudent.studentID = "all";
            tips.add(allStudent);
        }
        tips.addAll(students);

        int index = 0;
        while (index < tips.size()) {
            Student student = tips.get(index);
            // The first entry starts selected: the "all" entry when there is one, otherwise the
            // only student.
            showStudents.add(new SingleSelect(student, index == 0));
            ++index;
        }

        // With five or more entries, the header becomes a single row that scrolls sideways. With
        // fewer, it has one column per entry, so 3 entries give a span of 3.
        if (showStudents.size() >= 5)
            headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        else
            headerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), showStudents.size()));
        // A lone student gives one entry and no "all" entry, so the header is hidden.
        headerRecyclerView.setVisibility(showStudents.size() > 1 ? View.VISIBLE : View.GONE);
        headerAdapter.setData(showStudents);
        headerAdapter.notifyDataSetChanged();

        // Keeps about half the pages alive, with a minimum of 1. For example, 4 entries give a
        // limit of 2, and 1 entry gives 0, which is raised to 1.
        viewPager.setOffscreenPageLimit(Math.max(1, showStudents.size() / 2));
        // The pager gets the raw students without the "all" entry, and separately the selection
        // list that includes it.
        pagerAdapter.setStudents(students);
        pagerAdapter.setSingleSelects(showStudents);
        pagerAdapter.notifyDataSetChanged();
    }

    final void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.message_dialog_title);
        builder.setMessage(R.string.message_dialog_content);

        builder.setNegativeButton(R.string.opt_cancel, new DismissDialogListener(this));
        // Cancel only dismisses. Confirm hands over to ClearMsgDialogListener.
        builder.setPositiveButton(R.string.opt_confirm, new ClearMsgDialogListener(this));
        builder.show();
    }

    final void selectHeaderItem(int position) {
        if (null != headerAdapter) {
            headerAdapter.select(position);
            // Re-renders the whole header, so the old and new selection both redraw.
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps types 0 to 7 to title strings. Any other type gives null, which then reaches the title
     * view and getPageName.
     */
    private String titleForType(int type) {
        switch (type) {
            case 0:
                return getString(R.string.message_attendance_title);
            case 1:
                return getString(R.string.message_clazz_title);
            case 2:
                return getString(R.string.message_school_title);
            case 3:
                return getString(R.string.message_homework);
            case 4:
                return getString(R.string.message_score);
            case 5:
                return getString(R.string.message_quality);
            case 6:
                return getString(R.string.message_psychological);
            case 7:
                return getString(R.string.message_psychological_report);
            default:
                return null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    public void startLoading() {
        if (loading.compareAndSet(false, true)) 
            EventActions.broadcastNotifyMessage(getContext());
    }

    public void stopLoading() {
        loading.set(false);
    }

    @Override
    public String getPageName() {
        return titleForType(messageType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null == savedInstanceState) {
            // Falls back to the arguments, so a first launch reads the type from them and a
            // recreated fragment reads the value saved in onSaveInstanceState.
            savedInstanceState = getArguments();
        }
        String s = null != savedInstanceState ?
                savedInstanceState.getString("messageType") : null;
        try {
            // Empty or non-digit text gives 0. A digits-only string too large for an int, such as
            // "99999999999", passes isDigitsOnly but makes parseInt throw, and the catch below
            // also gives 0.
            messageType = TextUtils.isEmpty(s) || !TextUtils.isDigitsOnly(s) ?
                    0 : Integer.parseInt(s);
        } catch (NumberFormatException ex) {
            messageType = 0;
        }
        title.setText(titleForType(messageType));
        // The pager adapter is built here, after the type is known, because its pages depend on
        // that type.
        pagerAdapter = new MessagePagerAdapter(getChildFragmentManager(), messageType);
        viewPager.setAdapter(pagerAdapter);

        PortalState portalState = (PortalState) PortalActions.getStore(getContext()).state();
        // With no portal state, showStudents is skipped and the pager stays without students.
        if (null != portalState)
            showStudents(portalState.students);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a string so that the getString read in onActivityCreated finds it.
        outState.putString("messageType", String.valueOf(messageType));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu must be inflated here so that the message_del item exists for
        // updateMenuVisibility.
        toolbar.inflateMenu(R.menu.message_menu);
        toolbar.setOnMenuItemClickListener(menuItemListener);
        toolbar.setNavigationOnClickListener(navigationListener);
        headerAdapter = new HeaderGridViewAdapter(getContext());
        headerAdapter.setItemClickListener(headerSelectListener);
        headerRecyclerView.setHasFixedSize(true);
        headerRecyclerView.setAdapter(headerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
    }

    public void refreshPage(int studentIndex) {
        // Does nothing before onActivityCreated has created the pager adapter.
        if (null != pagerAdapter)
            pagerAdapter.refreshFragments(studentIndex);
    }

    public void updateMenuVisibility(int pageIndex) {
        if (null == toolbar || null == pagerAdapter) return;
        boolean visible = false;
        // When no fragment exists yet for pageIndex, visible stays false, so the page counts as
        // having data and the item is shown.
        MessagePagerFragment pagerFragment = pagerAdapter.findPagerFragment(pageIndex);
        if (null != pagerFragment) visible = pagerFragment.isEmpty();
        // Only the page on screen changes the menu item, and the item shows when that page has
        // data.
        if (viewPager.getCurrentItem() == pageIndex)
            toolbar.getMenu().findItem(R.id.message_del).setVisible(!visible);
    }

}
