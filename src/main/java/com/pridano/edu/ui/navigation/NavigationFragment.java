/*
 * Drives the slide-out navigation panel, which has a vertical menu list built by MenuAdapter and a
 * horizontal student carousel backed by NavigationStudentsAdapter and a GalleryLayoutManager.
 * onViewCreated creates the views and adapters; onActivityCreated then loads the menu entries,
 * creates the presenter and restores the selected student. Presenter callbacks and student events
 * from the base class keep the shared student field current and redraw the carousel with it. Menu
 * clicks open a screen for the selected student, footer clicks open feedback, terms, about or the
 * sign-out prompt, and onDestroyView releases the presenter and both adapters.
 */
package com.pridano.edu.ui.navigation;

import android.content.DialogInterface;
import android.content.Intent;
import android.edu.business.domain.Student;
import android.os.Bundle;
import android.support.core.AccountStore;
import android.support.core.AvatarEvent;
import android.support.core.BaseMenuFragment;
import android.support.core.DividerDecoration;
import android.support.core.EventDispatcher;
import android.support.core.FragmentLauncher;
import android.support.core.HostActivity;
import android.support.core.IndexEvent;
import android.support.core.LineDivider;
import android.support.core.MenuRepository;
import android.support.core.NavigationContract;
import android.support.core.PreferenceStore;
import android.support.core.RefreshEvent;
import android.support.core.ResourceHelper;
import android.support.core.StudentEvent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.ui.slidingmenu.SlidingMenu;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridano.edu.MainActivity;
import com.pridano.edu.R;
import com.pridano.edu.gallery.GalleryLayoutManager;
import com.pridano.edu.ui.about.AboutFragment;
import com.pridano.edu.ui.feedback.FeedbackFragment;
import com.pridano.edu.ui.homework.HomeworkFragment;
import com.pridano.edu.ui.index.IndexPage;
import com.pridano.edu.ui.leave.LeaveFragment;
import com.pridano.edu.ui.leave.record.LeaveRecordFragment;
import com.pridano.edu.ui.school.SchoolIDCardFragment;
import com.pridano.edu.ui.student.StudentCardFragment;
import com.pridano.edu.ui.terms.TermsFragment;

import java.util.ArrayList;
import java.util.List;

public class NavigationFragment extends BaseMenuFragment implements NavigationContract.View {
    @BindView(R.id.list_horizontal)
    RecyclerView horizontalRv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The currently selected student; menu actions that need a student do nothing while this is
     * null. It is saved under "select_student" in onSaveInstanceState and read back in
     * onActivityCreated.
     */
    private Student student;

    private NavigationPresenter presenter;

    private NavigationStudentsAdapter studentsAdapter;
    private MenuAdapter menuAdapter;

    private GalleryLayoutManager galleryLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navigation;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here, but the carousel receives it as its adapter only in setupGallery, once
        // students have been loaded.
        studentsAdapter = new NavigationStudentsAdapter(getContext(), this);

        final SlidingMenu menu = getSlidingMenu();
        if (menu != null) {
            menu.Z(horizontalRv);
        }

        menuAdapter = new MenuAdapter(getContext(), this);
        menuAdapter.setOnItemClickListener(menuClickListener);

        // Tells RecyclerView that its own size does not depend on the adapter contents, so menu
        // updates need no full re-measure.
        recyclerView.setHasFixedSize(true);
        // The default layout params make every menu row span the full width and wrap its height.
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        lm.aa(false);
        lm.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(lm);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(getContext())
                .divider(new LineDivider.Builder(getContext())
                        .drawable(ResourceHelper.getDrawable(getContext(), R.drawable.img_line_n))
                        .enable(true)
                        .build())
                .build());
        recyclerView.setAdapter(menuAdapter);
    }

    /**
     * Built as a field initializer, so it already exists when onViewCreated hands it to the
     * adapter. Each case launches its screen with its own tag and request code and passes the
     * selected student under the key that case uses. With no student selected the click is
     * ignored, and types without a case open nothing.
     */
    private final MenuAdapter.OnItemClickListener menuClickListener = new MenuAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int type) {
            switch (type) {
                case 0:
                    if (student != null) {
                        Bundle args = new Bundle();
                        args.putSerializable("student", student);
                        FragmentLauncher.start(NavigationFragment.this, StudentCardFragment.class, args, "STUDENT_CARD_FRAGMENT", 10086);
                    }
                    break;
                case 1:
                    if (student != null) {
                        Bundle args = new Bundle();
                        args.putSerializable("student", student);
                        FragmentLauncher.start(NavigationFragment.this, SchoolIDCardFragment.class, args, "SCHOOL_ID_CARD_FRAGMENT", 10087);
                    }
                    break;
                case 2:
                    if (student != null) {
                        Bundle args= new Bundle();
                        args.putSerializable("student", student);
                        FragmentLauncher.start(NavigationFragment.this, LeaveRecordFragment.class, args, "LEAVE_RECORD_FRAGMENT", 10088);
                    }
                    break;
                case 3: // 请假
                    if (student != null) {
                        // Type 3 is blocked while the host MainActivity reports isNotAttendance; a
                        // notice dialog is shown instead of the leave screen.
                        if (shouldShowAttendanceWarning()) {
                            showNotAttendanceDialog();
                        } else {
                            Bundle args = new Bundle();
                            args.putSerializable("key_student", student);
                            FragmentLauncher.start(NavigationFragment.this, LeaveFragment.class, args, "LEAVE_FRAGMENT", 10089);
                        }
                    }
                    break;
                case 4:
                    if (student != null) {
                        Bundle args = new Bundle();
                        args.putSerializable("current_student", student);
                        FragmentLauncher.start(NavigationFragment.this, HomeworkFragment.class, args, "HOMEWORK_FRAGMENT", 10090);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns false when there is no host activity or the host is not a MainActivity, so in that
     * case the leave screen opens.
     */
    private boolean shouldShowAttendanceWarning() {
        HostActivity activity = getHostActivity();
        return activity != null
                && activity instanceof MainActivity
                && ((MainActivity) activity).isNotAttendance();
    }

    private void showNotAttendanceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_Design_Edu_Sure_Dialog);
        builder.setTitle(R.string.title_tips);
        builder.setMessage(R.string.message_not_attendance);
        builder.setPositiveButton(R.string.opt_confirm, null);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        // AlertDialog creates its buttons only once the dialog is shown, so the dismiss handler
        // can be attached only after show(); the builder's positive listener is left null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
    }

    @OnClick
    void clickOptFeedback() {
        FragmentLauncher.start(this, FeedbackFragment.class, "FEEDBACK_FRAGMENT");
    }

    @OnClick
    void clickOptTerms() {
        Bundle args = new Bundle();
        args.putSerializable("hide_button_bar", true);
        FragmentLauncher.start(this, TermsFragment.class, args, "TERMS_FRAGMENT");
    }

    @OnClick
    void clickOptAbout() {
        FragmentLauncher.start(this, AboutFragment.class, "About_Fragment");
    }

    /**
     * Asks for confirmation first; only the positive button signs out, and the negative button
     * just closes the prompt.
     */
    @OnClick
    void clickOptExit() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.title_tips)
                .setMessage(R.string.message_signout)
                .setPositiveButton(R.string.opt_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The presenter's sign-out runs before the base class finishes the
                        // sign-out flow.
                        clearSession();
                        finishSignOut();
                    }
                })
                .setNegativeButton(R.string.opt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public final void clearSession() {
        if (presenter != null) {
            presenter.signOut();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on the menuAdapter created in onViewCreated, which runs before onActivityCreated.
        // notifyDataSetChanged triggers the adapter's row rebuild.
        menuAdapter.setItems(MenuRepository.getInstance().getMenus(getContext()));
        menuAdapter.notifyDataSetChanged();

        presenter = new NavigationPresenter(getContext(), this);
        // Restores only the field; the carousel is not redrawn here.
        if (savedInstanceState != null) {
            student = (Student) savedInstanceState.getSerializable("select_student");
        }
    }

    @Override
    public void onStudentEvent(StudentEvent event) {
        super.onStudentEvent(event);
        if (event != null)
        switch (event.type) {
            // Type 1 always replaces the selection when the event carries a student.
            case 1:
                if (event.student != null) {
                    student = event.student;
                    showStudents(student);
                }
                break;
            case 2:
            case 3:
            case 4:
                // Types 2 to 4 replace the selection only when the carousel views exist and either
                // no student is selected or the event's studentID differs. Because && binds
                // tighter than ||, a null selection passes regardless of ID. Example: with "A"
                // selected, an event for "A" leaves the carousel alone, while an event for "B"
                // redraws it with B.
                if (event.student != null
                        && studentsAdapter != null
                        && horizontalRv != null
                        && (student != null
                        && !TextUtils.equals(student.studentID, event.student.studentID)
                        || student == null
                ))
                {
                    student = event.student;
                    showStudents(student);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStudentsLoaded(List<Student> students, Student defaultStudent) {
        // Only defaultStudent is used; the loaded list is not shown, so the carousel holds a
        // single student.
        if (studentsAdapter != null && defaultStudent != null) {
            student = defaultStudent;

            refreshStudent(student);
        }
    }

    /**
     * The order matters. Old rows and the fling listener are cleared, a new gallery manager and
     * adapter are installed, and the student is shown. Attachment comes last, after the adapter
     * already holds the new data.
     */
    private void refreshStudent(Student defaultStudent) {
        clearStudents();
        clearFlingListener();

        setupGallery();
        showStudents(defaultStudent);

        applyGalleryPosition();
    }

    private void setupGallery() {
        galleryLayoutManager = new GalleryLayoutManager(0);
        horizontalRv.setAdapter(studentsAdapter);
    }

    /**
     * A RecyclerView holds a single OnFlingListener; this clears any existing one before the new
     * gallery is attached.
     */
    private void clearFlingListener() {
        if (horizontalRv != null) {
            horizontalRv.setOnFlingListener(null);
        }
    }

    private void applyGalleryPosition() {
        if (galleryLayoutManager != null && horizontalRv != null) {
            galleryLayoutManager.attach(horizontalRv, 0);
            galleryLayoutManager.setNotifyOnFling(true);
        }
    }

    /**
     * Builds a fresh one-element list, so the carousel's count stays at 1, below the adapter's
     * endless-scroll threshold of more than two.
     */
    private void showStudents(Student defaultStudent) {
        List<Student> students = new ArrayList<>();
        students.add(defaultStudent);
        studentsAdapter.setStudents(students);
        studentsAdapter.notifyDataSetChanged();
    }

    /**
     * showStudents puts the selected student object itself into the carousel list. When the IDs
     * match, both updates therefore touch the same instance before the redraw.
     */
    @Override
    public void onAvatarUpdated(AvatarEvent event) {
        super.onAvatarUpdated(event);
        if (student != null && event != null &&
                TextUtils.equals(student.studentID, event.studentID)) {
            student.avatarURL = event.avatarURL;
        }
        if (studentsAdapter != null && event != null) {
            studentsAdapter.updateAvatar(event.studentID, event.avatarURL);
            studentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onIndexRequested(IndexEvent event) {
        super.onIndexRequested(event);
        if (event.type == 1) {
            openIndexPage();
        }
    }

    private void openIndexPage() {
        IndexPage.open(getContext());
    }

    /**
     * The position is handed to the menu as its unread count. The rebuild places it on type-4
     * entries, and a value of 0 hides their badge.
     */
    @Override
    public void onPositionChanged(int position) {
        super.onPositionChanged(position);

        if (menuAdapter != null) {
            menuAdapter.setUnreadCount(position);
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLogout() {
        super.onLogout();

        // Empties the carousel and the selection, then writes null to "student_id" in a per-user
        // store whose name comes from the user ID; for example, user 42 opens "42_remember".
        clearStudents();
        student = null;

        PreferenceStore.open(getContext(), String.format("%1$s_remember", AccountStore.getUserId(getContext())))
                .put("student_id", null);
    }

    private void clearStudents() {
        if (studentsAdapter != null) {
            studentsAdapter.clear();
            studentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void restartMainActivity() {
        super.restartMainActivity();

        // Reopens MainActivity on tab 0, posts a refresh event for other listeners, and closes the
        // menu if it is showing.
        Intent intent2 = new Intent(getContext(), MainActivity.class);
        intent2.putExtra("tab_position", 0);
        getContext().startActivity(intent2);
        EventDispatcher.getDefault().post(new RefreshEvent.Builder().refresh(true).build());
        if (menuShowing) {
            toggle();
        }
    }

    /**
     * Releases the presenter and unregisters both adapters' observers so they stop rebuilding rows
     * once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (studentsAdapter != null) {
            studentsAdapter.destroy();
        }
        if (menuAdapter != null) {
            menuAdapter.destroy();
        }
    }

    /**
     * Both failure callbacks ignore the message and share handleFailure.
     */
    @Override
    public void onLoginFailed(String message) {
        handleFailure();
    }

    @Override
    public void onRefreshFailed(String message) {
        handleFailure();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("select_student", student);
    }

}
