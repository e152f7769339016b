/*
 * Hosts the developer-settings screen: it wires a save menu and back navigation onto the toolbar
 * and shows a DeveloperAdapter in the RecyclerView. The adapter is created in onViewCreated and
 * released in onDestroyView. Choosing save goes through MenuClickListener to ConfirmClickListener,
 * which reads the adapter's selected config through this fragment.
 */
package com.pridano.edu.ui.developer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.paging.decoration.DividerItemDecoration;
import app.paging.decoration.CompositeItemDecoration.ImageLoaderBuilder;
import app.stats.PageHitBuilder;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.R;

public class DeveloperFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {
    /**
     * Both listeners are created once per fragment and keep a reference to it, so they can reach
     * the adapter and the activity when they fire.
     */
    private final Toolbar.OnMenuItemClickListener menuListener;
    private final View.OnClickListener navigationListener;

    @Override
    public String getPageName() {
        return getContext().getString(R.string.title_developer);
    }

    /**
     * toolbar and recyclerView are assigned by DeveloperFragment_ViewBinding.
     */
    RecyclerView recyclerView;
    Toolbar toolbar;
    /**
     * Null until onViewCreated runs; ConfirmClickListener checks for that case.
     */
    DeveloperAdapter adapter;

    public DeveloperFragment() {
        this.menuListener = new MenuClickListener(this);
        this.navigationListener = new BackClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the adapter's observer on itself and clears its rows. If the view is created
        // again, onViewCreated builds a new adapter.
        if (adapter != null) adapter.destroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_developer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.inflateMenu(R.menu.menu_save);
        toolbar.setOnMenuItemClickListener(menuListener);
        toolbar.setNavigationOnClickListener(navigationListener);
        adapter = new DeveloperAdapter(getContext());
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new FragmentLayoutManager(this, getContext());
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        final ImageLoaderBuilder decorationBuilder = new ImageLoaderBuilder(getContext());
        final DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
        dividerBuilder.setDividerResource(R.drawable.icon_divider);
        decorationBuilder.add(dividerBuilder.build());
        recyclerView.addItemDecoration(decorationBuilder.build());
        recyclerView.setAdapter(adapter);
        // The adapter's items start empty, so this call is what makes ConfigListObserver build the
        // first rows.
        adapter.notifyDataSetChanged();
    }
}
