/*
 * Hosts the counseling home screen: a pull-to-refresh list built by CounselingAdapter, a toolbar
 * back button and a chat button. onViewCreated wires the views and registers for
 * reservation-progress broadcasts; onActivityCreated runs after it, creating the presenter and
 * making the first load. Pull-to-refresh and each such broadcast call loadCounseling again. The
 * presenter reports back through the CounselingView methods: showLoading and hideLoading drive the
 * refresh layout, showCounseling feeds the adapter and the chat button, and showMessage shows a
 * toast plus the error state. onDestroyView releases the adapter observer, the presenter and the
 * broadcast registration.
 */
package com.pridano.edu.ui.counseling.main;

import android.edu.business.domain.Student;
import android.edu.business.domain.counseling.Counseling;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.mvp.counseling.CounselingPresenter;
import com.pridano.edu.mvp.counseling.CounselingView;
import com.pridano.edu.util.AppRouter;
import com.pridano.edu.widget.PullRefreshHeader;
import app.broadcast.BroadcastManager;
import app.widget.refresh.RefreshLayout;
import com.pridano.edu.R;

@Route(path = "/push/PsyMain")
public class CounselingFragment extends BaseFragment implements CounselingView {
    private CounselingPresenter presenter;

    private CounselingAdapter counselingAdapter;

    Toolbar toolbar;

    MultipleRefreshLayout multipleRefreshLayout;

    RecyclerView recyclerView;

    View chat;

    /**
     * Both fields are set from the "student" entry in onViewCreated and stay null when there is
     * none. NavigationCallback2 reads them at click time.
     */
    String studentID;

    String studentName;

    /**
     * Set on each non-null result; an empty or null value hides the chat button.
     */
    private String chatUrl;

    private final View.OnClickListener backClickListener = new BackClickListener(this);

    private BroadcastManager eventManager;
    private final BroadcastManager.ReceiverCallback eventListener = new ReloadEventListener(this);

    private final CounselingAdapter.CounselingListener callback = new NavigationCallback2(this);

    private final RefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_psychology;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter exists only from here on, so any loadCounseling call made before this
        // point does nothing.
        presenter = new CounselingPresenterImpl(getContext(), this);
        // onViewCreated has already run, so the first request carries the studentID read there.
        loadCounseling();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each release is guarded so that teardown works whichever of these objects were actually
        // created.
        if(counselingAdapter != null)
            counselingAdapter.onDestroy();

        if(presenter != null)
            presenter.destroy();

        if(eventManager != null) {
            // Unregisters under the same name used in onViewCreated. Nulling the field keeps a
            // repeated onDestroyView from unregistering twice.
            eventManager.unregister(EventActions.nameOf(this));
            eventManager = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state wins over arguments, which are read when there is no saved state or it holds
        // no "student", as nothing saves one. A missing "student" leaves studentID and studentName
        // null.
        Bundle bundle = savedInstanceState;
        if(bundle == null || !bundle.containsKey("student"))
            bundle = getArguments();
        if(bundle != null) {
            Student student = (Student) bundle.getSerializable("student");
            if(student != null) {
                studentID = student.studentID;
                studentName = student.fullName;
            }
        }

        toolbar.setNavigationOnClickListener(backClickListener);
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        // A new adapter is created for each view; its ItemsObserver is registered now and released
        // in onDestroyView.
        counselingAdapter = new CounselingAdapter(getContext());
        counselingAdapter.setCallback(callback);
        recyclerView.setAdapter(counselingAdapter);
        // Draws inset dividers only between two consecutive review rows.
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), R.drawable.icon_divider, R.dimen.reservation_divider_inset));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 事件广播接听
        eventManager = new BroadcastManager(getContext());
        // The listener reloads only on this one action.
        eventManager.register(EventActions.nameOf(this), eventListener, EventActions.ACTION_NOTIFY_RESERVATION_PROGRESS);
    }

    @Override
    public void showCounseling(Counseling entity) {
        // A null result shows the error state and leaves the previous chat URL and list as they
        // were.
        if(entity == null) {
            if(multipleRefreshLayout != null)
                multipleRefreshLayout.showError();
            return;
        }

        if(multipleRefreshLayout != null)
            multipleRefreshLayout.showContent();

        chatUrl = entity.chatUrl;
        updateChatVisibility();

        // setCounseling must come before notifyDataSetChanged, because the notification makes
        // ItemsObserver rebuild the rows from the data just set.
        if(counselingAdapter != null) {
            counselingAdapter.setCounseling(entity);
            counselingAdapter.notifyDataSetChanged();
        }
    }

    void onChat() {
        // Does nothing until a non-empty chatUrl arrives; updateChatVisibility also keeps the
        // button hidden in that case.
        if(!TextUtils.isEmpty(chatUrl))
            AppRouter.openLink(getContext(), chatUrl);
    }

    final void loadCounseling() {
        // Passes true as the cache flag. studentID may be null if no student was supplied.
        if(presenter != null)
            presenter.notifyResult(true, studentID);
    }

    private void updateChatVisibility() {
        if(chat != null) {
            chat.setVisibility(TextUtils.isEmpty(chatUrl) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        // Any message from the presenter is treated as a failure, so the error state replaces the
        // content.
        if(multipleRefreshLayout != null)
            multipleRefreshLayout.showError();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // Stops whichever indicator is active: the pull-to-refresh header, the full loading view,
        // or both.
        if(multipleRefreshLayout != null && multipleRefreshLayout.isRefreshing())
            multipleRefreshLayout.finishRefresh();
        if(multipleRefreshLayout != null && multipleRefreshLayout.isLoading())
            multipleRefreshLayout.hideLoadingView();
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // Guarded so a load that is already showing its loading view does not show it again.
        if(multipleRefreshLayout != null && !multipleRefreshLayout.isLoading())
            multipleRefreshLayout.showLoadingView(false);
    }
}
