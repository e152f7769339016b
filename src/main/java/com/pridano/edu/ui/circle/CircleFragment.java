/*
 * Shows a student's family circle. In onActivityCreated it reads the student from saved state or
 * arguments, creates a CirclePresenter and requests the friends. The presenter answers through the
 * FriendView methods, which update the adapter and switch the refresh layout between its loading,
 * empty, error and content states. When there is at most one friend, a dialog suggests adding
 * relatives, and it is shown again on resume or unhide. Adding opens FamilyAddFragment for a
 * result, and a matching result reloads the friends. The adapter and list are set up in
 * onViewCreated, before onActivityCreated starts the first load.
 */
package com.pridano.edu.ui.circle;

import android.content.DialogInterface;
import android.content.Intent;
import android.edu.business.domain.Friend;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.stats.PageHitBuilder;
import app.widget.refresh.RefreshLayout;

import com.pridano.edu.base.PushAwareFragment;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.presenter.FriendPresenter;
import com.pridano.edu.presenter.FriendView;
import com.pridano.edu.ui.circle.add.FamilyAddFragment;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.DividerItemDecoration2;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.widget.SwipeItemLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import com.pridano.edu.R;

/**
 * 家长圈
 */
public class CircleFragment extends PushAwareFragment implements FriendView, PageHitBuilder.PageNameProvider {

    /**
     * Filled in onActivityCreated and written back in onSaveInstanceState, so they survive
     * recreation.
     */
    String studentID;
    String studentName;
    FriendPresenter presenter;

    /**
     * Assigned by CircleFragment_ViewBinding and set to null again by its unbind.
     */
    Toolbar toolbar;
    TextView title;
    ImageView addCircle;
    RecyclerView recyclerView;
    MultipleRefreshLayout multipleRefreshLayout;
    MultipleRefreshLayout contentRefreshLayout;

    private CircleAdapter adapter;

    private AlertDialog guideDialog;
    /**
     * The first showLoading sets this and shows the full loading view. Every later call uses the
     * pull-to-refresh animation instead. No code in this class resets it to false.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Mirrors onHiddenChanged, and while true the guide dialog is not shown.
     */
    private boolean hidden;
    /**
     * True when the last friend list had at most one entry, or when a removal left one friend. The
     * resume and unhide checks read it.
     */
    private boolean singleFriend;
    private boolean guidePending = false;

    /**
     * Comes from the bundle as the string "true" or "false" and controls whether the add icon is
     * visible.
     */
    private boolean managerRelation;

    /**
     * Each listener is created once with the fragment and reused across calls.
     */
    private final View.OnClickListener navClickListener = new ActivityFinishListener(this);
    private final RefreshLayout.OnRefreshListener refreshListener = new CircleRefreshListener(this);
    private final RecyclerView.OnScrollListener scrollListener = new CircleScrollListener(this);
    private final CircleAdapter.ItemActionCallback friendActionListener = new CircleItemActionListener(this);
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_circle;
    }

    final void loadFriends(String stuId) {
        if(presenter != null) {
            presenter.loadFriends(false, stuId);
        }
    }

    private void showTitle(String stuName) {
        title.setText(getContext().getString(R.string.relative_title, stuName));
        if (addCircle != null) {
            // INVISIBLE rather than GONE keeps the icon's space in the toolbar.
            addCircle.setVisibility(managerRelation ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void dismissGuideDialog() {
        if(guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
    }

    /**
     * Switches the refresh layout to its error state. showRemoveError uses it.
     */
    private void finishRefresh() {
        if(multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    private void showGuideDialog() {
        if(hidden) {
            return;
        }
        // Prevents a second dialog from stacking on one already showing.
        if(guideDialog != null && guideDialog.isShowing()) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.title_tips);
        builder.setMessage(getContext().getString(R.string.circle_least_one));
        // The button is created with no listener because a listener is attached after show() at
        // the end of this method.
        builder.setPositiveButton(R.string.circle_go_add, null);

        guideDialog = builder.create();
        guideDialog.setCanceledOnTouchOutside(true);
        guideDialog.setCancelable(true);
        guideDialog.show();

        // The dialog's views and buttons exist only after show(), which is why this styling
        // happens after the call above.
        View txtMessage = guideDialog.findViewById(R.id.spacer);
        txtMessage.setVisibility(View.GONE);
        Button dialogBtn = guideDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        dialogBtn.setBackgroundResource(R.drawable.dialog_btn_white);
        // Setting the listener on the button itself replaces the dialog's own click handling,
        // including its automatic dismiss.
        dialogBtn.setOnClickListener(new AddCircleClickListener(this));
    }

    private void showGuideIfNeeded() {
        guidePending = false;
        if(singleFriend) {
            showGuideDialog();
        }
    }

    private void finishLoadMore() {
        if(multipleRefreshLayout != null) {
            multipleRefreshLayout.showContent();
        }
    }

    private void showEmptyView() {
        if(multipleRefreshLayout != null) {
            multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public void onRefreshEnd() {
        if(contentRefreshLayout != null && contentRefreshLayout.isLoading()) {
            contentRefreshLayout.hideLoadingView();
        }
    }

    @Override
    public void showLoading() {
        if(multipleRefreshLayout != null) {
            // compareAndSet makes only the first call take this branch.
            if(refreshing.compareAndSet(false, true)) {
                if(!multipleRefreshLayout.isLoading()) {
                    multipleRefreshLayout.setEnabled(false);
                    multipleRefreshLayout.showLoadingView(false);
                }
            } else {
                if(!multipleRefreshLayout.isRefreshing()) {
                    multipleRefreshLayout.autoRefresh(false);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        // The refreshing flag is set by the first showLoading, so before any loading nothing here
        // runs except finishing a pull refresh.
        if(refreshing.get() && multipleRefreshLayout != null) {
            multipleRefreshLayout.setEnabled(true);
            if (multipleRefreshLayout.isLoading()) {
                multipleRefreshLayout.hideLoadingView();
            }
            if(multipleRefreshLayout.isEmpty()) {
                multipleRefreshLayout.hideEmpty();
            }
            if(multipleRefreshLayout.isError()) {
                multipleRefreshLayout.hideError();
            }
        }

        if(multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing()) {
            multipleRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showFriends(List<Friend> friends) {
        if(friends != null) {
            // For example, an empty list or one friend sets this flag, while two or more friends
            // also close any open guide.
            singleFriend = friends.size() <= 1;
            if(singleFriend) {
                if(!hidden && !guidePending) {
                    showGuideDialog();
                }
            } else {
                dismissGuideDialog();
            }
        }

        /* Show empty view. */
        if (ListUtil.isEmpty(friends)) {
            showEmptyView();
        } else {
            finishLoadMore();
            /* Update data of adapter. */
            if(adapter != null) {
                adapter.setFriends(friends);
                // This notify makes FriendDataObserver rebuild the rows from the list just set.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showFriendError(String userid) {
        if(adapter != null) {
            // The removal rebuilds the rows at once. If one friend is left, the guide appears on
            // the next resume or unhide.
            adapter.removeFriend(userid);
            if (adapter.hasSingleFriend()) {
                singleFriend = true;
            }
        }

        // Asks for the students to be reloaded, the same dispatch used after a successful add.
        PortalActions.dispatchLoadStudentsBegin(getContext(), true, false);
    }

    @Override
    public void showAddError(String userid) {
        showToast(userid);
    }

    void addCircle() {
        final Bundle bundle = new Bundle();
        bundle.putString("key_student_id", studentID);
        // 10001 is the request code that onActivityResult checks for.
        IntentNavigator.openFragmentWithArgsForResult(this, FamilyAddFragment.class, bundle, 10001);
    }
    @Override
    public void showRemoveError(String userid) {
        showToast(userid);
        finishRefresh();
    }

    @Override
    public String getPageName() {
        return getContext().getString(R.string.circle_title);
    }

    @Override
    public void onRefreshStart() {
        if(contentRefreshLayout != null && !contentRefreshLayout.isLoading()) {
            contentRefreshLayout.showLoadingView(true);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.presenter = new CirclePresenter(getContext(), this);

        // Saved state wins over the arguments, so values saved in onSaveInstanceState are used
        // after recreation.
        final Bundle bundle = (savedInstanceState != null) ? savedInstanceState : getArguments();
        this.studentName = bundle.getString("studentName");
        this.studentID = bundle.getString("studentID");
        // Any stored value other than "true" counts as false. The string form matches what
        // onSaveInstanceState writes.
        this.managerRelation = bundle.getString("managerRelation", "false").equals("true");

        showTitle(studentName);
        loadFriends(studentID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10002 from the add screen reloads. Any other result leaves the list as
        // it is.
        if(requestCode == 10001 && resultCode == 10002) {
            loadFriends(studentID);
            PortalActions.dispatchLoadStudentsBegin(getContext(), true, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is destroyed with the view and a new one is built in the next onViewCreated,
        // while presenter is replaced in onActivityCreated.
        if(presenter != null) {
            presenter.destroy();
        }
        if(adapter != null) {
            adapter.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if(!hidden) {
            showGuideIfNeeded();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a pending single-friend guide appears again whenever the
        // fragment comes back.
        showGuideIfNeeded();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("studentID", studentID);
        outState.putString("studentName", studentName);
        outState.putString("managerRelation", String.valueOf(managerRelation));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must already be bound at this point, because they are used here with no null
        // checks.
        toolbar.setNavigationOnClickListener(navClickListener);
        // Set refresh listener.
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);

        // Setup adapter.
        adapter = new CircleAdapter(getContext(), this);
        adapter.setActionListener(friendActionListener);
        // Setup RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);

        // Setting a fixed size tells RecyclerView that item changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration2(getContext(), 1, true));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);

        // Touch handling for the swipe-to-delete rows in the list.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
    }

}
