/*
 * Shows Collection objects as rows of two kinds. StandardItem rows are bound by StandardHolder
 * with an icon, a title and a click callback, and EmptyItem rows only inflate a separator layout.
 * items drives the row count and types, while setCollections only stores the given list in
 * collections. Taps reach CollectionCallback through the listener set on each standard row.
 */
package com.pridano.edu.ui.mine;

import android.content.Context;
import android.edu.business.domain.Collection;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.R;

public class MineCollectionAdapter extends BaseHolderAdapter<MineCollectionAdapter.CollectionHolder> {

    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder; setCollections does not change
     * it.
     */
    final List<MineCollectionAdapter.CollectionItem> items = new ArrayList<>();
    List<Collection> collections;
    private CollectionCallback callback;

    /**
     * Registered on this adapter in the constructor.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new CollectionDataObserver(this);

    public MineCollectionAdapter(Context context) {
        super(context);

        registerAdapterDataObserver(dataObserver);
    }

    public void setCollections(List<Collection> collections) {
        this.collections = collections;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the TYPE of the item at position: 0 for StandardItem, 1 for EmptyItem.
        return items.get(position).getViewType();
    }

    public void setCallback(CollectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public CollectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CollectionHolder holder = null;
        // A type other than 0 or 1 leaves holder null.
        switch (viewType) {
            case StandardItem.TYPE:
                holder = new StandardHolder(context, parent);
                break;

            case EmptyItem.TYPE:
                holder = new EmptyHolder(context, parent);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(CollectionHolder holder, int position) {
        // callback is null until setCallback is called and is passed to the holder unchanged.
        holder.bind(context, items.get(position), callback);
    }

    abstract static class CollectionHolder<II extends CollectionItem> extends BaseViewHolder {

        CollectionHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        /**
         * The default does nothing, and EmptyHolder relies on it.
         */
        void bind(Context context, II item, CollectionCallback callback) {

        }

    }

    interface CollectionCallback {
        void onCollectionClick(String courseId);
    }

    interface CollectionItem {
        int getViewType();
    }

    static class StandardItem implements CollectionItem {

        static final int TYPE = 0;
        private Collection collection;

        StandardItem(Collection collection) {
            this.collection = collection;
        }

        @Override
        public int getViewType() {
            return TYPE;
        }
    }

    static class StandardHolder extends CollectionHolder<StandardItem> {

        ImageView avatar;
        TextView name;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_mine_collection);
        }

        @Override
        void bind(Context context, StandardItem item, CollectionCallback callback) {
            Collection collection = item.collection;
            // With a null collection nothing is set, so a recycled row keeps its previous image,
            // title and click listener.
            if (collection != null) {
                // Loads collection.icon, passing ic_collection_default to both fallbackId and
                // placeholderId.
                GlideRequest<Drawable> glideRequest = GlideApp.with(context).load(collection.icon);
                glideRequest.fallbackId(R.drawable.ic_collection_default);
                glideRequest.placeholderId(R.drawable.ic_collection_default);
                glideRequest.into(avatar);
                name.setText(collection.title);
                // The listener holds this holder, the callback and this row's collection for the
                // tap.
                itemView.setOnClickListener(new StandardClickListener(this, callback, collection));
            }
        }
    }

    static class EmptyItem implements CollectionItem {

        static final int TYPE = 1;

        @Override
        public int getViewType() {
            return TYPE;
        }
    }

    static class EmptyHolder extends CollectionHolder<EmptyItem> {

        EmptyHolder(Context context, ViewGroup parent) {
            // Shows only the separator layout and inherits the no-op bind.
            super(context, parent, R.layout.adapter_common_separator);
        }
    }
}
