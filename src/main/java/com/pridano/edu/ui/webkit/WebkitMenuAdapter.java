/*
 * Feeds the WebView's "more" menu into a RecyclerView. Each row is a MenuItemType wrapper around a
 * WebkitMenuItem. View type 1 (NormalItem) gets a NormalHolder whose icon Glide loads from the
 * item's src. View type 2 (IndexItem) gets an IndexHolder whose icon is a drawable resource. Both
 * holders pass clicks to the shared MenuCallback. Count, view type and binding all read the items
 * list, not the list given to setMenuItems.
 */
package com.pridano.edu.ui.webkit;

import android.content.Context;
import android.edu.business.domain.webkit.WebkitMenuItem;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WebkitMenuAdapter extends BaseHolderAdapter<WebkitMenuAdapter.MenuHolder> {

    List<WebkitMenuItem> list;
    List<MenuItemType> items = new ArrayList<>();
    int viewType;
    private MenuCallback callback;
    /**
     * The observer is registered in the constructor, so it receives every data-change notification
     * from the start.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver = new MenuDataObserver(this);

    public WebkitMenuAdapter(Context context) {
        super(context);

        registerAdapterDataObserver(adapterObserver);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setMenuItems(List<WebkitMenuItem> menuItems) {
        this.list = menuItems;
    }

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    public interface MenuItemType {
        int getViewType();
    }

    public static class NormalItem implements MenuItemType {
        private final WebkitMenuItem item;

        public NormalItem(WebkitMenuItem item) {
            this.item = item;
        }

        @Override
        public int getViewType() {
            // This value must match case 1 in onCreateViewHolder, which builds a NormalHolder.
            return 1;
        }
    }

    public static class IndexItem implements MenuItemType {
        private final WebkitMenuItem item;

        public IndexItem(WebkitMenuItem item) {
            this.item = item;
        }

        @Override
        public int getViewType() {
            // This value must match case 2 in onCreateViewHolder, which builds an IndexHolder.
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        MenuItemType item = items.get(position);
        return item.getViewType();
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        // The holder built for a position always matches the wrapper at that position, because
        // both come from the same getViewType value. This is what keeps the unchecked bind call
        // consistent.
        holder.bind(items.get(position), callback);
    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 1 and 2 are mapped to holders.
        switch (viewType) {
            case 1: {
                return new NormalHolder(context, parent);
            }
            case 2: {
                return new IndexHolder(context, parent);
            }
            default:
                break;
        }
        return null;
    }

    /**
     * Every row click in either holder kind arrives at this one method as a string.
     */
    public interface MenuCallback {

        /**
         * 点击事件
         */
        void onItemClick(String where);

    }

    public static class IndexHolder extends MenuHolder<IndexItem> {

        ImageView icon;
        TextView title;

        IndexHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_webkit_index);
        }

        @Override
        public void bind(IndexItem holder, final MenuCallback callback) {
            super.bind(holder, callback);

            final WebkitMenuItem item = holder.item;
            this.title.setText(item.title);
            // iconRes is used directly as a drawable resource id, so index items show only
            // packaged icons.
            this.icon.setImageResource(item.iconRes);
            this.itemView.setOnClickListener(new IndexHolderClickListener(this, callback, item));
        }
    }

    public static class NormalHolder extends MenuHolder<NormalItem> {

        ImageView icon;
        TextView title;

        NormalHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_webkit_menu);
        }

        @Override
        public void bind(NormalItem item, final MenuCallback callback) {
            super.bind(item, callback);

            final WebkitMenuItem holder = item.item;
            final Context context = this.itemView.getContext();
            this.title.setText(holder.title);
            // The menu_normal drawable shows while the image loads and also when src is null,
            // which Glide treats as its fallback case. noTransition turns off the fade when the
            // image arrives.
            GlideRequest<Drawable> request = GlideApp.with(context).load(holder.src);
            request.fallbackId(R.drawable.menu_normal);
            request.placeholderId(R.drawable.menu_normal);
            request.noTransition();
            request.into(this.icon);
            this.itemView.setOnClickListener(new NormalHolderClickListener(this, callback, holder));
        }
    }

    public abstract static class MenuHolder<HH extends MenuItemType> extends BaseViewHolder {

        MenuHolder(Context context, ViewGroup parent, int layout) {
            super(context, parent, layout);
        }

        /**
         * The base bind does nothing. Subclasses still call it first, so anything added here
         * applies to both row kinds.
         */
        public void bind(HH item, final MenuCallback callback) {

        }
    }

}
