/*
 * Holds the function section of the index page: a nested RecyclerView laid out as a four-column
 * grid. Its adapter is created once per holder and refilled on every bind with the section's
 * FunctionItem list and callback.
 */
package com.pridano.edu.ui.index.function;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridano.edu.ui.index.IndexAdapter;
import com.pridano.edu.ui.index.IndexCallback;
import com.pridano.edu.R;

public class FunctionHolder extends IndexAdapter.CompareHolder<FunctionListItem> {
    RecyclerView recyclerView;

    private FunctionAdapter adapter;

    FunctionHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.adapter_index_function);

        // recyclerView must already be assigned when this runs. GridLayoutManager extends
        // LinearLayoutManager, so the grid fits this variable type; 4 is the column count.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FunctionAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public static FunctionHolder create(Context context, ViewGroup viewGroup) {
        return new FunctionHolder(context, viewGroup);
    }

    @Override
    public void bind(Fragment fm, FunctionListItem item, IndexCallback callback) {
        super.bind(fm, item, callback);

        // The callback and list are set before the notify, because the notify is what rebuilds the
        // rows, and later binds pass the callback on to each tile.
        adapter.setCallback(callback);
        adapter.setList(item.list);
        adapter.notifyDataSetChanged();
    }
}
