/*
 * Adapter for the function grid. The raw list given through setList is not shown directly. Calling
 * notifyDataSetChanged makes the FunctionDataObserver registered in the constructor rebuild items
 * from that list, and items alone drives the count, the view types and binding. Each bound holder
 * receives its row plus the current callback.
 */
package com.pridano.edu.ui.index.function;

import android.content.Context;
import android.edu.business.domain.FunctionItem;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.domain.ItemCompare;
import com.pridano.edu.ui.index.IndexCallback;

import java.util.ArrayList;
import java.util.List;

public class FunctionAdapter extends BaseHolderAdapter<FunctionAdapter.FunctionViewHolder> {
    List<FunctionItem> list;
    /**
     * The rows actually displayed. FunctionDataObserver refills them, so changes to list appear
     * only after a change notification.
     */
    List<ItemCompare> items = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver dataObserver;
    private IndexCallback callback;
    private Context context;

    public FunctionAdapter(Context context) {
        super(context);
        this.dataObserver = new FunctionDataObserver(this);
        this.context = context;
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * Only stores the list; the caller must notify afterwards.
     */
    void setList(List<FunctionItem> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return items.get(i).getViewType();
    }

    @Override
    public void onBindViewHolder(FunctionAdapter.FunctionViewHolder functionViewHolder, int pos) {
        // The cast holds because the observer only ever adds ChildItem rows.
        FunctionRow functionItem = (FunctionRow) items.get(pos);
        functionViewHolder.bind(functionItem, callback);
    }

    @Override
    public FunctionViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        FunctionViewHolder holder = null;
        switch (type) {
            // Type 1 is the view type that ChildItem returns.
            case 1: {
                holder = new ChildHolder(context, parent);
                break;
            }
            default: {
                break;
            }
        }
        return holder;
    }

    public void setCallback(IndexCallback callback) {
        this.callback = callback;
    }

    public interface FunctionRow extends ItemCompare {
    }

    public abstract static class FunctionViewHolder<II extends FunctionRow> extends BaseViewHolder {
        public FunctionViewHolder(Context context, ViewGroup parent, int layout) {
            super(context, parent, layout);
        }

        /**
         * Does nothing by default; ChildHolder overrides it and calls super first.
         */
        public void bind(II item, IndexCallback callback) {
        }
    }
}
