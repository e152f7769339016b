/*
 * Shows the contacts of one class, named by the clazzID argument, in a pull-to-refresh recycler
 * list. onCreate reads the id, and onViewCreated wires the toolbar, refresh header, layout
 * manager, adapter and divider. onActivityCreated then creates the presenter and starts the first
 * load. The presenter answers through the SessionView methods, which cache the contacts, fill the
 * adapter and switch the refresh layout between loading, content, empty and error states.
 * onDestroyView releases presenter and adapter.
 */
package com.pridano.edu.ui.imcontact;

import android.im.repository.domain.BaseContact;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import im.presenter.SessionPresenter;
import im.presenter.SessionView;
import app.im.list.ItemActionListener;
import app.contact.adapter.ContactListAdapter;
import app.contact.presenter.ContactListPresenter;
import app.stats.PageHitBuilder;
import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration;
import app.widget.refresh.RefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.util.ContactCache;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.Date;
import java.util.List;

/**
 * ARouter registers the fragment under this path, so it can be opened by path.
 */
@Route(path = "/push/ClazzContact")
public class IMClazzContactFragment extends BaseFragment
    implements PageHitBuilder.PageNameProvider, SessionView {
  Toolbar toolbar;

  RecyclerView recyclerView;

  MultipleRefreshLayout multipleRefreshLayout;

  TextView title;

  private ContactListAdapter adapter;
  private SessionPresenter presenter;

  /**
   * Stays null if the fragment was created without arguments; it is passed to the presenter
   * unchanged.
   */
  private String clazzID;

  /**
   * Built once per fragment instance and reused whenever its view is rebuilt.
   */
  private RefreshLayout.OnRefreshListener refreshListener = new ClazzRefreshListener(this);
  private ItemActionListener callback = new ClazzContactCallback(this);
  private View.OnClickListener backClickListener = new ClazzCancelListener(this);

  @Override
  protected int getLayoutResId() {
    return R.layout.common_stateful_recycler;
  }

  @Override
  public String getPageName() {
    return getString(R.string.router_title_clazz_student);
  }

  /**
   * Does nothing until onActivityCreated has created the presenter.
   */
  final void loadData() {
    if (null != presenter) {
      presenter.onSessionResult(1, false, clazzID);
    }
  }

  private void stopRefreshing() {
    if (null != multipleRefreshLayout) {
      multipleRefreshLayout.showContent();
    }
  }

  private void showEmptyContacts() {
    if (null != multipleRefreshLayout) {
      multipleRefreshLayout.showEmpty();
    }
  }

  /**
   * A pull gesture already shows the refresh header, so the full loading view is used only for
   * other loads. The layout is disabled while it is up, so no pull can start meanwhile.
   */
  @Override
  public void showLoading() {
    super.showLoading();
    if (null != multipleRefreshLayout) {
      if (!multipleRefreshLayout.isRefreshing()) {
        multipleRefreshLayout.setEnabled(false);
        multipleRefreshLayout.showLoadingView(false);
      }
    }
  }

  /**
   * Undoes whichever showLoading path was taken: a running refresh is finished; otherwise pulling
   * is re-enabled and the loading view hidden.
   */
  @Override
  public void hideLoading() {
    super.hideLoading();
    if (null != multipleRefreshLayout) {
      if (multipleRefreshLayout.isRefreshing()) {
        multipleRefreshLayout.finishRefresh();
      } else {
        multipleRefreshLayout.setEnabled(true);
        multipleRefreshLayout.hideLoadingView();
      }
    }
  }

  @Override
  public void showContacts(List<BaseContact> contacts) {
    // Contacts are cached before the empty check, so an empty or null result is stored too.
    ContactCache.get().setContacts(contacts);
    if (ListUtil.isEmpty(contacts)) {
      showEmptyContacts();
    } else {
      stopRefreshing();
      if (null != adapter) {
        adapter.setContacts(contacts);
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void showErrorMessage(String msg) {
    // The message text is not displayed; only the layout's error state is.
    if (null != multipleRefreshLayout) {
      multipleRefreshLayout.showError();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // init presenter
    presenter = new ContactListPresenter(getContext(), this);
    // onActivityCreated comes after onViewCreated, so the adapter and refresh layout exist when
    // this first load starts.
    loadData();
  }

  @Override
  public void onDateRangeSelected(Date startDate, Date endDate) {
    // The selected range is not used; the screen just shows its empty state.
    showEmpty();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (null != bundle) {
      clazzID = bundle.getString("clazzID");
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // destroy presenter
    if (null != presenter) {
      // Released together with the view. When the view is created again, onActivityCreated makes a
      // new presenter and onViewCreated a new adapter.
      presenter.destroy();
    }

    // destroy adapter
    if (null != adapter) {
      adapter.destroy();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    toolbar.setNavigationIcon(R.drawable.ic_common_back);
    toolbar.setNavigationOnClickListener(backClickListener);
    title.setText(getString(R.string.router_title_clazz_student));

    // set refresh header
    multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
    // Set the refresh listener to refresh data.
    multipleRefreshLayout.setOnRefreshListener(refreshListener);

    // Use linear layout as default.
    LinearLayoutManager lm = new ClazzLayoutManager(this, getContext());
    lm.setReverseLayout(false);
    recyclerView.setLayoutManager(lm);

    // Set adapter.
    adapter = new ContactListAdapter(getContext());
    recyclerView.setAdapter(adapter);

    // Set up divider.
    CompositeItemDecoration.ImageLoaderBuilder decorationBuilder = new CompositeItemDecoration.ImageLoaderBuilder(getContext());
    DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
    dividerBuilder.setDividerResource(R.drawable.bg_common_list_divider);
    decorationBuilder.add(dividerBuilder.build());
    // The composite holds a single divider decoration built from the list divider drawable.
    recyclerView.addItemDecoration(decorationBuilder.build());

    // Set item action listener.
    adapter.setListener(callback);
  }
}
