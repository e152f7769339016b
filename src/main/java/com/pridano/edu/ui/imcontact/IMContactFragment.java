/*
 * Shows the user's contact list with a header-capable adapter, pull-to-refresh, and loading, empty
 * and error states. onViewCreated builds the title, adding the environment alias outside
 * production, then sets up the refresh header, layout manager, adapter and divider.
 * onActivityCreated creates two presenters and starts the first load through clazzPresenter.
 * Results come back through showContact and showContactError, which fill the adapter and switch
 * the refresh layout's state. Push messages are left to the parent class.
 */
package com.pridano.edu.ui.imcontact;

import android.edu.push.domain.PushMessage;
import android.im.repository.domain.Contact;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import im.presenter.ContactView;
import im.presenter.ProfilePresenter;
import im.presenter.ProfileView;
import im.presenter.StatusPresenter;
import app.im.list.ItemActionListener;
import app.contact.adapter.HeaderContactListAdapter;
import app.contact.presenter.ContactBasePresenter;
import app.contact.presenter.ContactPresenter;
import app.stats.PageHitBuilder;
import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration;
import app.widget.refresh.RefreshLayout;

import com.pridano.edu.R;
import com.pridano.edu.base.PushAwareFragment;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.config.ConfigStore;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class IMContactFragment extends PushAwareFragment
    implements PageHitBuilder.PageNameProvider, ContactView, ProfileView {
  Toolbar toolbar;

  TextView title;

  RecyclerView recyclerView;

  MultipleRefreshLayout multipleRefreshLayout;

  private HeaderContactListAdapter adapter;
  /**
   * Drives loading through loadData and is the presenter destroyed in onDestroyView.
   */
  private StatusPresenter clazzPresenter;
  private ProfilePresenter contactPresenter;
  /**
   * Becomes true the first time a non-empty contact list arrives and stays true.
   */
  private AtomicBoolean hasData = new AtomicBoolean(false);
  private AtomicBoolean initialized = new AtomicBoolean(false);

  private RefreshLayout.OnRefreshListener refreshListener = new ContactRefreshListener(this);
  private ItemActionListener callback = new ContactCallback(this);

  @Override
  protected int getLayoutResId() {
    return R.layout.common_stateful_recycler;
  }

  @Override
  public String getPageName() {
    return getString(R.string.router_title_clazz_contact);
  }

  /**
   * No-op until onActivityCreated has created clazzPresenter.
   */
  final void loadData() {
    if (null != clazzPresenter) {
      clazzPresenter.onStatusChanged(true, 1);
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
   * The full-screen loading view is shown only when no pull gesture is running, and pulling is
   * disabled while it is up.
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
   * A running pull refresh is finished; otherwise pulling is enabled again and the loading view
   * removed, reversing showLoading.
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
  public void onDateRangeSelected(Date startDate, Date endDate) {
    showEmpty();
  }

  @Override
  protected void onPushMessage(PushMessage message) {
    super.onPushMessage(message);
  }

  @Override
  public void showContactError(String msg) {
    if (null != multipleRefreshLayout) {
      multipleRefreshLayout.showError();
    }
  }

  @Override
  public void showContact(Contact contact) {
    // A null contact and one whose contactList is empty both lead to the empty state; only a
    // non-empty list reaches the adapter.
    if (null != contact) {
      if (ListUtil.isEmpty(contact.contactList)) {
        showEmptyContacts();
      } else {
        stopRefreshing();
        // compareAndSet flips the flag once; later calls find it already true and leave it.
        hasData.compareAndSet(false, true);
        if (null != adapter) {
          // The adapter receives the whole Contact, not only its list, and redraws all rows.
          adapter.setContact(contact);
          adapter.notifyDataSetChanged();
        }
      }
    } else {
      showEmptyContacts();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // init presenter
    clazzPresenter = new ContactPresenter(getContext(), this);
    contactPresenter = new ContactBasePresenter(getContext(), this);
    // Runs once both presenters exist and after onViewCreated, so the adapter is ready for the
    // first result.
    loadData();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // destroy adapter
    if (null != adapter) {
      adapter.destroy();
    }

    // destroy presenter
    if (null != clazzPresenter) {
      clazzPresenter.destroy();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Config config = ConfigStore.currentConfig(getContext());
    // Example: outside production, profile_environment is formatted with the contact title and
    // config.alias, which puts the environment name in the title.
    if (config.isProd()) {
      title.setText(R.string.router_title_clazz_contact);
    } else {
      // show environment alias in title
      title.setText(getContext()
          .getResources()
          .getString(R.string.profile_environment,
              getContext().getResources().getString(R.string.router_title_clazz_contact), config.alias)
      );
    }

    // set refresh header
    multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
    // Set the refresh listener to refresh data.
    multipleRefreshLayout.setOnRefreshListener(refreshListener);

    // Use linear layout as default.
    LinearLayoutManager lm = new ContactLayoutManager(this, getContext());
    lm.setReverseLayout(false);
    recyclerView.setLayoutManager(lm);

    // Set adapter.
    adapter = new HeaderContactListAdapter(getContext());
    recyclerView.setAdapter(adapter);

    // Set up divider.
    CompositeItemDecoration.ImageLoaderBuilder decorationBuilder = new CompositeItemDecoration.ImageLoaderBuilder(getContext());
    DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
    dividerBuilder.setDividerResource(R.drawable.bg_common_list_divider);
    decorationBuilder.add(dividerBuilder.build());
    // One divider decoration, using the list divider drawable, goes into the composite added to
    // the list.
    recyclerView.addItemDecoration(decorationBuilder.build());

    // Set item action listener.
    adapter.setListener(callback);
  }
}
