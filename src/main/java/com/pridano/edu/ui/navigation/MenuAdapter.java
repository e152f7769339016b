/*
 * Turns a list of menu entries into rows for a vertical RecyclerView, with a divider row between
 * each pair of consecutive entries. The caller sets the entries, and optionally an unread count,
 * then calls notifyDataSetChanged. The registered observer reacts by rebuilding displayItems, the
 * only list that the count, view-type and bind methods read. Each row's item type picks its
 * holder: standard rows show an icon, a title and an unread badge and report the entry's type on
 * click, while divider rows bind nothing. destroy detaches the observer and drops the rows and the
 * listener.
 */
package com.pridano.edu.ui.navigation;

import android.content.Context;
import android.support.core.BaseRecyclerAdapter;
import android.support.core.BaseRecyclerHolder;
import android.support.core.ContextHost;
import android.support.core.MenuEntry;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;

import java.util.ArrayList;
import java.util.List;

class MenuAdapter extends BaseRecyclerAdapter<MenuAdapter.BaseHolder> {
    private final Context context;
    private final ContextHost host;

    /**
     * Entries as the caller supplied them; the RecyclerView never reads this list directly, only
     * the rows copied from it.
     */
    private List<MenuEntry> items;
    /**
     * The rows actually displayed, with entries and dividers interleaved; this list is rebuilt on
     * every full data-set change.
     */
    private final List<MenuItem2> displayItems = new ArrayList<>();

    private MenuAdapter.OnItemClickListener clickListener;

    /**
     * Applied only to entries of type 4 when the rows are rebuilt.
     */
    private int unreadCount = 0;

    /**
     * Only onChanged is overridden, so setItems and setUnreadCount take effect only after
     * notifyDataSetChanged, not after the finer-grained notify calls. Three entries rebuild into
     * five rows: entry, divider, entry, divider, entry. An empty or null list gives no rows.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            displayItems.clear();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    MenuEntry item = items.get(i);
                    if (item.getType() == 4) {
                        displayItems.add(new StandardItem(item, unreadCount));
                    } else {
                        displayItems.add(new StandardItem(item));
                    }

                    // Keeps a divider from following the last entry.
                    if (i < items.size() - 1) {
                        displayItems.add(new DividerItem());
                    }
                }
            }
        }
    };

    MenuAdapter(Context context, ContextHost host) {
        super(context);
        this.context = context;
        this.host = host;

        // Registered at construction, so the rebuild is already in place when the fragment first
        // calls notifyDataSetChanged.
        registerAdapterDataObserver(dataObserver);
    }

    void setItems(List<MenuEntry> items) {
        this.items = items;
    }

    void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return displayItems.get(position).getItemType();
    }

    /**
     * StandardItem reports type 1 and DividerItem reports type 2, so the rows only ever produce
     * these two types and the null default is not reached.
     */
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new StandardHolder(context, parent);
                break;
            case 2:
                holder = new EmptyHolder(context, parent);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.bind(host, displayItems.get(position), clickListener);
    }

    public void destroy() {
        unregisterAdapterDataObserver(dataObserver);
        displayItems.clear();
        clickListener = null;
    }

    public interface MenuItem2 {
        int getItemType();
    }

    private static class StandardItem implements MenuItem2 {
        private final MenuEntry item;
        /**
         * Stays 0 when the one-argument constructor is used, which hides the badge.
         */
        private int unreadCount;

        StandardItem(MenuEntry item) {
            this.item = item;
        }

        StandardItem(MenuEntry item, int unreadCount) {
            this.item = item;
            this.unreadCount = unreadCount;
        }

        MenuEntry getItem() {
            return item;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    private static class DividerItem implements MenuItem2 {

        @Override
        public int getItemType() {
            return 2;
        }

    }

    public static abstract class BaseHolder<M extends MenuItem2> extends BaseRecyclerHolder {

        BaseHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        public abstract void bind(ContextHost host, M item, OnItemClickListener listener);

    }

    public static class EmptyHolder extends BaseHolder<DividerItem> {

        EmptyHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_navigation_menu_empty);
        }

        @Override
        public void bind(ContextHost host, DividerItem item, OnItemClickListener listener) {
        }

    }

    public static class StandardHolder extends BaseHolder<StandardItem> {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.unread_count)
        TextView unReadCount;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_navigation_menu_standard);
        }

        @Override
        public void bind(ContextHost host, StandardItem item, OnItemClickListener listener) {
            final MenuEntry menuItem = item.getItem();
            icon.setImageResource(menuItem.getIconResId());
            title.setText(menuItem.getTitle());
            unReadCount.setText(String.valueOf(item.unreadCount));
            // A count of 0 hides the badge instead of showing "0".
            unReadCount.setVisibility(item.unreadCount == 0 ? View.GONE : View.VISIBLE);
            // Each bind of a recycled holder replaces the previous listener, so a click always
            // reports the entry that holder currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored when no listener was passed in at bind time.
                    if (listener != null) {
                        listener.onItemClick(menuItem.getType());
                    }
                }
            });
        }
    }

    /**
     * Receives the MenuEntry type, and the fragment switches on that type to choose a destination.
     */
    public interface OnItemClickListener {
        void onItemClick(int type);
    }

}
