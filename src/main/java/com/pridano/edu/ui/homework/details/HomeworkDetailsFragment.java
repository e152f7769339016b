/*
 * Screen showing one homework's details, loaded by id from the fragment arguments. onCreate reads
 * the arguments, onViewCreated wires the toolbar, the pull-to-refresh layout, the list and the
 * adapter, and onActivityCreated creates the presenter and starts the first request. The presenter
 * calls back through the view methods: showLoading and hideLoading switch the refresh layout off
 * and on, showHomeworkDetail fills the adapter, and showError shows a toast and the error state. A
 * pull to refresh repeats the request, and onDestroyView tears down the presenter and the adapter.
 */
package com.pridano.edu.ui.homework.details;

import android.app.Activity;
import android.edu.business.domain.homework.HomeworkDetails;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import app.widget.refresh.RefreshLayout;
import app.stats.PageHitBuilder.PageNameProvider;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.event2.EventActions;
import com.pridano.edu.presenter.homework.HomeworkDetailPresenter;
import com.pridano.edu.presenter.homework.HomeworkDetailView;
import com.pridano.edu.widget.PullRefreshHeader;
import com.pridano.edu.widget.SwipeItemLayout;
import com.pridano.edu.R;

public class HomeworkDetailsFragment extends BaseFragment implements HomeworkDetailView, PageNameProvider {

  Toolbar toolbar;
  TextView title;
  RecyclerView recyclerView;
  MultipleRefreshLayout multipleRefreshLayout;
  /**
   * Taken from the arguments. It only decides whether a successful load sets a result on the
   * activity.
   */
  private int requestCode;
  private String homeworkID;

  private HomeworkDetailPresenter presenter;
  private HomeworkDetailsAdapter adapter;
  /**
   * Listeners are created once per fragment and hold this fragment, so they work across view
   * recreation.
   */
  private final HomeworkDetailsAdapter.PhotoClickListener photoClickListener = new PhotoClickHandler(this);
  private final View.OnClickListener backClickListener = new BackClickListener(this);
  private final RefreshLayout.OnRefreshListener refreshListener = new RefreshHandler(this);

  /**
   * Does nothing until onActivityCreated has created the presenter. Both the first load and a pull
   * to refresh go through here.
   */
  final void requestDetails() {
    if (null != presenter) {
      presenter.notifyHomeworkResult(false, homeworkID);
    }
  }

  private void setResultIfRequested() {
    // Only a fragment started with request code 11000 marks the activity result OK.
    if (requestCode == 11000) {
      getActivity().setResult(Activity.RESULT_OK);
    }
  }

  @Override
  public void showHomeworkDetail(HomeworkDetails details) {
    setResultIfRequested();

    stopRefreshing();

    // A null reply leaves the rows already shown unchanged.
    if (null != adapter && null != details) {
      adapter.setDetails(details);
      adapter.notifyDataSetChanged();
    }

    // The broadcast is sent after every successful reply, even when details is null.
    EventActions.broadcastNotifyMessage(getContext());
  }

  private void readArguments(Bundle args) {
    // requestCode is read only when homework_id is present. Without that key, homeworkID stays
    // null and requestCode stays 0.
    if (args != null && args.containsKey("homework_id")) {
      homeworkID = args.getString("homework_id");
      requestCode = args.getInt("request_code");
    }
  }

  @Override
  public void showError(String msg) {
    showToast(msg);
    showErrorState();
  }

  public void showErrorState() {
    if (multipleRefreshLayout != null) {
      multipleRefreshLayout.showError();
    }
  }

  @Override
  public void showLoading() {
    if (multipleRefreshLayout != null) {
      // Returns early while a pull-refresh or load-more animation is running, so that animation
      // keeps going.
      if (multipleRefreshLayout.isRefreshing() || multipleRefreshLayout.isLoadingMore()) {

        return;
      }

      // A disabled layout cannot start another pull until hideLoading re-enables it.
      multipleRefreshLayout.setEnabled(false);
      multipleRefreshLayout.setEnabled(false);
    }
  }

  @Override
  public void hideLoading() {
    if (multipleRefreshLayout != null) {
      // Undoes showLoading and ends whichever animation is still running.
      multipleRefreshLayout.setEnabled(true);
      if (multipleRefreshLayout.isRefreshing()) {
        multipleRefreshLayout.finishRefresh();
      }
      if (multipleRefreshLayout.isLoadingMore()) {
        multipleRefreshLayout.finishLoadMore();
      }
    }
  }

  /**
   * Switches the layout from its loading or error state back to the list.
   */
  public void stopRefreshing() {
    if (multipleRefreshLayout != null) {
      multipleRefreshLayout.showContent();
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_student_card;
  }

  @Override
  public String getPageName() {
    return getContext().getString(R.string.homework_details_title);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The support lifecycle runs onViewCreated first, so the adapter exists before the first reply
    // arrives.
    presenter = new DetailsPresenter(getContext(), this);
    requestDetails();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are read here, before onActivityCreated sends the first request with homeworkID.
    readArguments(getArguments());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Destroying the presenter clears its pending requests. Destroying the adapter unregisters its
    // observer.
    if (null != presenter) presenter.destroy();
    if (null != adapter) adapter.destroy();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setHasOptionsMenu(true);
    // Relies on the view fields already being bound by the time this runs.
    toolbar.setNavigationOnClickListener(backClickListener);
    title.setText(getContext().getString(R.string.homework_details_title));

    multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
    multipleRefreshLayout.setOnRefreshListener(refreshListener);
    // A new adapter is created for each view, because onDestroyView destroyed the previous one.
    adapter = new HomeworkDetailsAdapter(getContext(), this);
    adapter.setPhotoClickListener(photoClickListener);

    LinearLayoutManager llm = new LinearLayoutManager(getContext());
    llm.setReverseLayout(false);
    llm.setSmoothScrollbarEnabled(true);
    recyclerView.addItemDecoration(new DetailsDividerDecoration(getContext(), R.drawable.icon_divider));
    recyclerView.setLayoutManager(llm);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
  }
}
