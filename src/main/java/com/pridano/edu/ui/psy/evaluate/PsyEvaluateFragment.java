/*
 * Fragment listing a student's evaluations with pull-to-refresh, a paging footer and empty and
 * error states; it is the EvaluateView for its presenter. onViewCreated reads studentID, registers
 * for the web-return refresh broadcast, and wires up the toolbar, refresh layout, adapter and
 * scroll listener. onActivityCreated then creates the presenter and requests the first page. The
 * presenter reports back through showEvaluates to replace rows, showMoreEvaluates to append,
 * showError for a footer failure, showWarning for a whole-screen error and showEmpty5, and it
 * wraps requests in showLoading and hideLoading. onDestroyView tears down the presenter, the
 * adapter and the broadcast registration.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.edu.business.domain.counseling.Evaluate;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;

import app.broadcast.BroadcastManager;
import app.widget.refresh.RefreshLayout;
import app.stats.PageHitBuilder;

import com.pridano.edu.event2.EventActions;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.psy.EvaluatePresenter;
import com.pridano.edu.presenter.psy.EvaluateView;
import com.pridano.edu.ui.message.ScrollLoadListener;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.List;
import com.pridano.edu.R;

public class PsyEvaluateFragment extends BaseFragment implements PageHitBuilder.PageNameProvider, EvaluateView {

  /**
   * Assigned by PsyEvaluateFragment_ViewBinding and set back to null by its unbind.
   */
  MultipleRefreshLayout multipleRefreshLayout;
  Toolbar toolbar;
  RecyclerView recyclerView;

  /**
   * Created in onActivityCreated. Until then the load helpers do nothing.
   */
  EvaluatePresenter presenter;
  /**
   * Read in onViewCreated from saved state or arguments; it stays null if neither has it.
   */
  String studentID;
  private PsyEvaluateAdapter adapter;
  private BroadcastManager broadcastManager;
  /**
   * These helpers are built with the fragment itself and each keeps a reference to it.
   */
  private final BroadcastManager.ReceiverCallback receiverCallback = new EvaluateEventListener(this);
  private PsyEvaluateAdapter.ItemCallback callback = new EvaluateAdapterCallback(this);
  private ScrollLoadListener scrollListener = new EvaluateScrollListener(this, 0);
  private RefreshLayout.OnRefreshListener refreshListener = new EvaluateRefreshListener(this);
  private View.OnClickListener backListener = new BackClickListener(this);

  /**
   * Replaces any loading, empty or error view with the list content.
   */
  private void endRefreshing() {
    if (multipleRefreshLayout != null) {
      multipleRefreshLayout.showContent();
    }
  }

  /**
   * Passes notify and studentID to the presenter's deleteEvaluate; does nothing before the
   * presenter exists.
   */
  final void loadPage(boolean notify) {
    if (presenter != null) {
      presenter.deleteEvaluate(notify, studentID);
    }
  }

  private void loadFirstPage() {
    if (presenter != null) {
      // Asks the presenter for the first page of studentID's evaluations.
      presenter.loadEvaluates(false, true, studentID);
    }
  }

  @Override
  public void showError(String msg) {
    // Only the footer shows the failure. The rebuild gives it error text and a retry listener, and
    // msg itself is not displayed.
    if (adapter != null) {
      adapter.setLoadFailed(true);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showWarning(String msg) {
    // Unlike showError, this replaces the whole list with the error view; msg is not shown.
    if (multipleRefreshLayout != null) {
      multipleRefreshLayout.showError();
    }
  }

  @Override
  public void showLoading() {
    super.showLoading();
    if (multipleRefreshLayout != null) {
      // A pull refresh already shows its own header. Otherwise the full loading view is shown and
      // pulling is disabled while it is up.
      if (!multipleRefreshLayout.isRefreshing()) {
        multipleRefreshLayout.setEnabled(false);
        multipleRefreshLayout.showLoadingView(false);
      }
    }
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    if (multipleRefreshLayout != null) {
      // Mirrors showLoading: a pull refresh is ended, or else pulling is enabled again and the
      // loading view is hidden.
      if (multipleRefreshLayout.isRefreshing()) {
        multipleRefreshLayout.finishRefresh();
      } else {
        multipleRefreshLayout.setEnabled(true);
        multipleRefreshLayout.hideLoadingView();
      }
    }
  }

  @Override
  public String getPageName() {
    return getString(R.string.psy_counseling_test_group);
  }

  @Override
  public void showMoreEvaluates(List<Evaluate> evaluates, boolean endOfList) {
    if (adapter != null) {
      // Passing false clears any earlier footer failure once a later page arrives.
      adapter.addEvaluates(evaluates, endOfList, false);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showEvaluates(List<Evaluate> evaluates, boolean endOfList) {
    // An empty first page shows the empty state, and the adapter keeps whatever rows it held.
    if (ListUtil.isNotEmpty(evaluates)) {
      endRefreshing();
      if (adapter != null) {
        adapter.setEvaluates(evaluates, endOfList);
        adapter.notifyDataSetChanged();
      }
    } else {
      showEmpty5();
    }
  }

  @Override
  public void showEmpty5() {
    if (multipleRefreshLayout != null) {
      multipleRefreshLayout.showEmpty();
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This runs after onViewCreated, so studentID and the adapter are already set when the first
    // page is requested.
    presenter = new com.pridano.edu.ui.psy.evaluate.EvaluatePresenter(getContext(), this);
    loadFirstPage();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (presenter != null) {
      // Destroying the presenter first keeps late replies from reaching a torn-down view.
      presenter.destroy();
    }
    if (adapter != null) {
      // The adapter's observer is removed and its lists are cleared.
      adapter.destroy();
    }
    if (broadcastManager != null) {
      // Unregisters under the same name used at registration, then drops the manager so this step
      // runs once.
      broadcastManager.unregister(EventActions.nameOf(PsyEvaluateFragment.this));
      broadcastManager = null;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Falls back to the arguments when there is no saved state or it holds no studentID, as
    // nothing saves one.
    if (savedInstanceState == null || !savedInstanceState.containsKey("studentID")) {
      savedInstanceState = getArguments();
    }
    if (savedInstanceState != null) {
      studentID = savedInstanceState.getString("studentID");
    }
    broadcastManager = new BroadcastManager(getContext());
    // Web-return refresh broadcasts reach receiverCallback until onDestroyView unregisters them.
    broadcastManager.register(EventActions.nameOf(PsyEvaluateFragment.this), receiverCallback, EventActions.ACTION_WEB_RETURN_REFRESH);
    toolbar.setNavigationOnClickListener(backListener);
    multipleRefreshLayout.setOnRefreshListener(refreshListener);
    multipleRefreshLayout.setRefreshWizard(
        new PullRefreshHeader(getContext(), multipleRefreshLayout));
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    // Rows run top to bottom, with the header first.
    linearLayoutManager.setReverseLayout(false);
    adapter = new PsyEvaluateAdapter(getContext());
    // The callback is set before the adapter is attached, so the first bind already has it.
    adapter.setCallback(callback);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(linearLayoutManager);
    // The scroll listener drives paging as the list scrolls.
    recyclerView.setOnScrollListener(scrollListener);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_psy_evaluate;
  }
}
