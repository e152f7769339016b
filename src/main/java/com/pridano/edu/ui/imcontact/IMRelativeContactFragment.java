/*
 * Lists the relatives of one student, identified by studentName and studentID, in a
 * pull-to-refresh list. onCreate reads the two values, onViewCreated wires the toolbar, refresh
 * header, layout manager, adapter and divider, and onActivityCreated builds a
 * RelativeListPresenter and starts the first load. The presenter answers through the RelativeView
 * methods: showRelatives fills the adapter or shows the empty view, and showError shows the error
 * view. showLoading and hideLoading switch between the full loading view and the pull-to-refresh
 * indicator, and both the first load and later refreshes go through loadContacts.
 */
package com.pridano.edu.ui.imcontact;

import android.im.repository.domain.Relative;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import im.presenter.RelativePresenter;
import im.presenter.RelativeView;
import app.im.list.ItemActionListener;
import app.contact.adapter.RelativeAdapter;
import app.contact.presenter.RelativeListPresenter;
import app.stats.PageHitBuilder;
import app.paging.decoration.CompositeItemDecoration;
import app.paging.decoration.DividerItemDecoration;
import app.widget.refresh.RefreshLayout;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.Date;
import java.util.List;

@Route(path = "/push/Circle")
public class IMRelativeContactFragment extends BaseFragment
        implements PageHitBuilder.PageNameProvider, RelativeView {
    /**
     * Set by IMRelativeContactFragment_ViewBinding; these fields are null before binding and after
     * unbind.
     */
    Toolbar toolbar;
    RecyclerView recyclerView;
    MultipleRefreshLayout multipleRefreshLayout;

    TextView title;

    /**
     * Created in onActivityCreated, so it is null before that point and loadContacts does nothing
     * until then.
     */
    private RelativePresenter presenter;
    private RelativeAdapter contactAdapter;

    /**
     * Read in onCreate and written back in onSaveInstanceState, so both values survive recreation.
     * studentID goes to every load and studentName fills the title.
     */
    private String studentName;
    private String studentID;

    private View.OnClickListener backClickListener = new RelativeCancelListener(this);

    private RefreshLayout.OnRefreshListener refreshListener = new RelativeRefreshListener(this);

    /**
     * Handed to the adapter in onViewCreated for avatar loads and link clicks.
     */
    private ItemActionListener callback = new RelativeCallback(this);

    /**
     * Package-private so RelativeRefreshListener can call it. The first load and every refresh
     * pass the same false flag and the stored studentID.
     */
    final void loadContacts() {
        if (presenter != null) {
            presenter.loadRelatives(false, studentID);
        }
    }

    private void stopRefresh() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showContent();
        }
    }

    private void showEmptyState() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showEmpty();
        }
    }

    /**
     * The error text is not displayed; only the layout's error view is switched on.
     */
    @Override
    public void showError(String error) {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    /**
     * During a pull-to-refresh the header already shows progress, so the full loading view appears
     * only when no refresh is running. The layout stays disabled until hideLoading enables it
     * again.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        RefreshLayout refreshLayout = this.multipleRefreshLayout;
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            this.multipleRefreshLayout.setEnabled(false);
            this.multipleRefreshLayout.showLoadingView(false);
        }
    }

    /**
     * Mirrors showLoading: a running refresh is ended with finishRefresh, otherwise the layout is
     * re-enabled and the loading view hidden.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        RefreshLayout refreshLayout = this.multipleRefreshLayout;
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                this.multipleRefreshLayout.finishRefresh();
            } else {
                this.multipleRefreshLayout.setEnabled(true);
                this.multipleRefreshLayout.hideLoadingView();
            }
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.page_contact_s);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.im_contact_circle_page;
    }

    @Override
    public void showRelatives(List<Relative> contacts) {
        // When ListUtil reports the list empty, the empty view is shown and the adapter keeps its
        // previous data. Otherwise the content view returns and the adapter receives the new list.
        if (ListUtil.isEmpty(contacts)) {
            showEmptyState();
        } else {
            stopRefresh();
            if (contactAdapter != null) {
                contactAdapter.setRelatives(contacts);
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onViewCreated, so the adapter is already attached when the
        // first results arrive.
        presenter = new RelativeListPresenter(getContext(), this);
        loadContacts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so after recreation the values come from
        // onSaveInstanceState. If both bundles are null, the fields stay null.
        Bundle bundle =
                savedInstanceState != null ? savedInstanceState : getArguments();
        if (bundle != null) {
            studentName = bundle.getString("studentName");
            studentID = bundle.getString("studentID");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("studentID", studentID);
        outState.putString("studentName", studentName);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // studentName fills the title's format placeholder; onCreate has already set it by the
        // time this runs.
        title.setText(getContext().getString(R.string.title_kid_relatives, this.studentName));
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        toolbar.setNavigationOnClickListener(backClickListener);
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(
                getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        LinearLayoutManager layoutManager = new RelativeLayoutManager(this, getContext());
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        contactAdapter = new RelativeAdapter(getContext());
        recyclerView.setAdapter(contactAdapter);
        CompositeItemDecoration.ImageLoaderBuilder decorationBuilder = new CompositeItemDecoration.ImageLoaderBuilder(getContext());
        DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
        dividerBuilder.setDividerResource(R.drawable.shape_message_divider_line);
        decorationBuilder.add(dividerBuilder.build());
        recyclerView.addItemDecoration(decorationBuilder.build());
        // Set after the adapter is attached; until this line the adapter has no listener for
        // avatars or links.
        contactAdapter.setListener(this.callback);
    }

    /**
     * The dates are ignored and showEmpty is called.
     */
    @Override
    public void onDateRangeSelected(Date start, Date end) {
        showEmpty();
    }
}
