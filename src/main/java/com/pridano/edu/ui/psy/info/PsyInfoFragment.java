/*
 * Screen that shows a paged news list for one student id. It sets up the list and refresh layout
 * in onViewCreated, creates the presenter and requests the first page in onActivityCreated, and
 * then acts as the NewsView the presenter reports back to. First-page results replace the
 * adapter's news, while later pages are appended. Depending on which view method is called, the
 * refresh layout switches among content, empty, error and loading states, or only the list footer
 * shows a failure.
 */
package com.pridano.edu.ui.psy.info;

import android.edu.business.domain.psy.News;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import app.paging.EndlessScrollListener;
import app.widget.refresh.RefreshLayout;
import app.stats.PageHitBuilder;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.psy.NewsPresenter;
import com.pridano.edu.presenter.psy.NewsView;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;

import java.util.List;
import com.pridano.edu.R;

public class PsyInfoFragment extends BaseFragment implements PageHitBuilder.PageNameProvider, NewsView {
    /**
     * Package-private so PsyInfoFragment_ViewBinding can assign them; it sets them in its
     * constructor and nulls them in unbind.
     */
    MultipleRefreshLayout multipleRefreshLayout;
    Toolbar toolbar;
    RecyclerView recyclerView;
    TextView title;

    NewsPresenter presenter;
    /**
     * Taken from saved state or arguments in onViewCreated and passed to every presenter load; it
     * stays null if neither bundle has it.
     */
    String studentID;

    private PsyInfoAdapter adapter;
    private EndlessScrollListener scrollListener = new LoadMoreScrollListener(this, 0);
    private PsyInfoAdapter.InfoActionCallback callback = new PsyInfoCallback(this);
    private View.OnClickListener navClickListener = new FinishClickListener(this);
    private RefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_psy_info;
    }

    /**
     * Switches the layout to its content state; called before a non-empty first page is shown.
     */
    private void stopRefreshing() {
        if (this.multipleRefreshLayout != null) {
            this.multipleRefreshLayout.showContent();
        }
    }

    private void loadInitialData() {
        // Skipped when the presenter has not been created yet.
        if (this.presenter != null) {
            this.presenter.loadNews(false, true, studentID);
        }
    }

    /**
     * Requests the next page for the same student, passing force straight to the presenter.
     */
    final void loadData(boolean force) {
        if (this.presenter != null) {
            this.presenter.loadMoreNews(force, studentID);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // During a pull refresh the header already shows progress, so the full loading state
        // starts only otherwise; the layout is disabled until hideLoading re-enables it.
        if (this.multipleRefreshLayout != null && !this.multipleRefreshLayout.isRefreshing()) {
            this.multipleRefreshLayout.setEnabled(false);
            this.multipleRefreshLayout.startLoading(false);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (this.multipleRefreshLayout != null) {
            // Mirrors showLoading: a running pull refresh is finished, otherwise the layout is
            // re-enabled and its loading state stopped.
            if (this.multipleRefreshLayout.isRefreshing()) {
                this.multipleRefreshLayout.finishRefresh();
            } else {
                this.multipleRefreshLayout.setEnabled(true);
                this.multipleRefreshLayout.stopLoading();
            }
        }
    }

    @Override
    public void showError(String message) {
        // An error marks only the list footer as failed, and the rebuild that follows gives the
        // footer its retry click.
        if (this.adapter != null) {
            this.adapter.setLoadFailed(true);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showWarning(String message) {
        // A warning switches the whole page to the layout's error state, unlike showError, which
        // touches only the footer.
        if (this.multipleRefreshLayout != null) {
            this.multipleRefreshLayout.showError();
        }
    }

    @Override
    public void showEmpty() {
        if (this.multipleRefreshLayout != null) {
            this.multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public void showNews(List<News> newsList, boolean endReached) {
        // An empty first page shows the empty state and leaves the adapter unchanged.
        if (!ListUtil.isEmpty(newsList)) {
            stopRefreshing();
            if (adapter != null) {
                // replaceNews keeps whatever loadFailed the adapter already holds.
                this.adapter.replaceNews(newsList, endReached);
                this.adapter.notifyDataSetChanged();
            }
        } else {
            showEmpty();
        }
    }

    @Override
    public void showMoreNews(List<News> newsList, boolean endReached) {
        if (adapter != null) {
            // Passing false clears any earlier failure, so the rebuilt footer shows its loading
            // look again.
            this.adapter.appendNews(newsList, endReached, false);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragment lifecycle runs this after onViewCreated, so the adapter and studentID are ready
        // when the first request goes out.
        this.presenter = new PsyInfoPresenter(getContext(), this);
        loadInitialData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.adapter != null) {
            // Drops the adapter's rows and detaches its observer before the presenter is
            // destroyed.
            this.adapter.destroy();
        }
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key onViewCreated reads, so the student id survives recreation.
        outState.putString("studentID", studentID);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state takes precedence, and arguments are read only on a first creation.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
        if (bundle != null) {
            studentID = bundle.getString("studentID");
        }

        // toolbar, multipleRefreshLayout and recyclerView are filled only by
        // PsyInfoFragment_ViewBinding in the shown code; a null here means that binding has not
        // run.
        this.toolbar.setNavigationOnClickListener(navClickListener);

        this.multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        this.multipleRefreshLayout.setOnRefreshListener(refreshListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        this.recyclerView.setLayoutManager(layoutManager);
        // Each view creation gets a new adapter, and its callback is set before it is attached.
        this.adapter = new PsyInfoAdapter(getContext());
        this.adapter.setCallback(callback);
        this.recyclerView.setAdapter(adapter);
        // Scrolling is the trigger for loading later pages.
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public String getPageName() {
        // Page-hit tracking records the localized screen title as this page's name.
        return getString(R.string.psy_information_title);
    }
}
