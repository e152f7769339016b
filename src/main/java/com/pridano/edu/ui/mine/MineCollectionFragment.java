/*
 * Screen listing the user's favorite collections. onViewCreated wires the toolbar, pull-refresh
 * header, list layout, divider decoration and MineCollectionAdapter, and onActivityCreated then
 * creates the presenter and starts the first load. The presenter reports back through the
 * FavoriteView methods: showLoading and hideLoading toggle the loading state, showFavorites fills
 * the adapter or shows the empty state, and showFavoriteError shows the error state. These
 * callbacks check multipleRefreshLayout for null, because the binding clears it on unbind.
 */
package com.pridano.edu.ui.mine;

import android.edu.business.domain.Collection;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.stats.PageHitBuilder;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.presenter.FavoritePresenter;
import com.pridano.edu.presenter.FavoriteView;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.widget.PullRefreshHeader;
import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import app.widget.refresh.RefreshLayout;
import com.pridano.edu.R;

public class MineCollectionFragment extends BaseFragment implements PageHitBuilder.PageNameProvider, FavoriteView {

    TextView title;
    Toolbar toolbar;
    RecyclerView recyclerView;
    MultipleRefreshLayout multipleRefreshLayout;

    private FavoritePresenter presenter;
    private MineCollectionAdapter adapter;
    /**
     * The listeners are created once with the fragment, so the same instances are reused each time
     * the view is set up.
     */
    private MineCollectionAdapter.CollectionCallback callback = new CollectionLinkListener(this);
    private RefreshLayout.OnRefreshListener refreshListener = new CollectionRefreshListener(this);
    private View.OnClickListener navigationClickListener = new BackClickListener(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine_collection;
    }

    @Override
    public String getPageName() {
        return getString(R.string.mine_collection_title);
    }

    @Override
    public void showFavorites(List<Collection> list) {
        // An empty list shows the empty state and leaves the adapter's previous collections in
        // place.
        if (ListUtil.isEmpty(list)) {
            showEmptyView();
        } else {
            // Switches the layout to its content state before handing the list to the adapter;
            // adapter stays null until onViewCreated runs.
            stopRefreshing();
            if (adapter != null) {
                adapter.setCollections(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated in the fragment lifecycle, so the adapter and views exist when
        // the first results arrive.
        presenter = new CollectionPresenter(getContext(), this);
        loadData();
    }

    final void loadData() {
        if (presenter != null) {
            // Skipped while presenter is null, that is, before onActivityCreated.
            presenter.loadFavorites(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        multipleRefreshLayout.setRefreshWizard(new PullRefreshHeader(getContext(), multipleRefreshLayout));
        multipleRefreshLayout.setOnRefreshListener(refreshListener);
        toolbar.setNavigationOnClickListener(navigationClickListener);
        title.setText(getString(R.string.mine_collection_title));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        // The divider built from icon_divider is added to an ImageLoaderBuilder, and the result of
        // its build is the single decoration installed on the list.
        ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(getContext());
        DividerItemDecoration.Builder builder = new DividerItemDecoration.Builder(getContext());
        builder.setDividerResource(R.drawable.icon_divider);
        DividerItemDecoration divider = builder.build();
        imageLoaderBuilder.add(divider);
        recyclerView.addItemDecoration(imageLoaderBuilder.build());
        // The adapter is created here, so a new one is made each time the view is created.
        adapter = new MineCollectionAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapter.setCallback(callback);
    }

    @Override
    public void showFavoriteError(String error) {
        // The error text is not shown; only the layout's error state is.
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showError();
        }
    }

    public void showEmptyView() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showEmpty();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (multipleRefreshLayout != null) {
            // A pull-to-refresh in progress is finished; otherwise the loading view from
            // showLoading is hidden and pulling is enabled again.
            if (multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.finishRefresh();
            } else {
                multipleRefreshLayout.setEnabled(true);
                multipleRefreshLayout.hideLoadingView();
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        if (multipleRefreshLayout != null) {
            // Nothing changes while a pull-to-refresh runs; otherwise pulling is disabled until
            // hideLoading enables it again.
            if (!multipleRefreshLayout.isRefreshing()) {
                multipleRefreshLayout.setEnabled(false);
                multipleRefreshLayout.showLoadingView(false);
            }
        }
    }

    public void stopRefreshing() {
        if (multipleRefreshLayout != null) {
            multipleRefreshLayout.showContent();
        }
    }
}
