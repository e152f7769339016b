/*
 * Flattens a list of function groups into one RecyclerView list in which each group contributes
 * its own object as a header row, followed by its items. The row's class decides its view type (0
 * for a group, 1 for an item), onCreateViewHolder picks TitleHolder or FunctionHolder from that
 * type, and onBindViewHolder casts the row back to match. Clicks on items reach the
 * ItemActionCallback set by the fragment.
 */
package com.pridano.edu.ui.more;

import android.content.Context;
import android.edu.business.domain.MoreFunction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One title row per function group, followed by a row for each of its functions.
 */
public class MoreAdapter extends BaseHolderAdapter<BaseViewHolder> {
    /**
     * Mixed rows: MoreFunction objects are headers, and everything else is a MoreFunction.Item.
     */
    private final List<Object> rows = new ArrayList<>();
    private ItemActionCallback callback;

    public interface ItemActionCallback {
        void onOpenUrl(String title, String url);

        void onOpenNative(String url);
    }

    MoreAdapter(Context context) {
        super(context);
    }

    void setCallback(ItemActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the rows; call notifyDataSetChanged afterwards.
     */
    void setFunctions(List<MoreFunction> functions) {
        rows.clear();
        // A null list leaves the adapter empty, because rows were cleared first.
        if (functions == null) {
            return;
        }
        for (MoreFunction function : functions) {
            // Groups with no items are dropped entirely, so a header never appears without rows
            // under it; for example, groups with 2, 0 and 3 items give 3 + 4 = 7 rows.
            if (function == null || function.items == null || function.items.isEmpty()) {
                continue;
            }
            rows.add(function);
            rows.addAll(function.items);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof MoreFunction ? 0 : 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? new TitleHolder(context, parent) : new FunctionHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder's class, not the position, decides the cast, and it matches the type chosen
        // in getItemViewType.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).title.setText(((MoreFunction) rows.get(position)).title);
        } else {
            ((FunctionHolder) holder).bind((MoreFunction.Item) rows.get(position), callback);
        }
    }

    static class TitleHolder extends BaseViewHolder {
        final TextView title;

        TitleHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_more_title);
            title = itemView.findViewById(R.id.title);
        }
    }

    static class FunctionHolder extends BaseViewHolder {
        final ImageView picture;
        final TextView title;
        final TextView point;

        FunctionHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_more_function);
            picture = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            point = itemView.findViewById(R.id.point);
        }

        void bind(MoreFunction.Item item, ItemActionCallback callback) {
            GlideApp.with(itemView.getContext()).load(item.image).into(picture);
            title.setText(item.title);
            point.setText(String.valueOf(item.unreadCount));
            // The badge is hidden for a zero or negative count, so only a positive count is seen,
            // although its text is always set.
            point.setVisibility(item.unreadCount > 0 ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind, so a recycled view always opens the item it now
            // shows.
            itemView.setOnClickListener(new MoreFunctionClickListener(item, callback));
        }
    }
}
