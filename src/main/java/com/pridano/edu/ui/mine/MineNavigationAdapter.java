/*
 * Shows the navigation entries that MineItemLoader supplies once, at construction, as rows of an
 * icon and a text. Each bound row gets a NavigationItemClickListener. That listener passes the
 * item's type, not its position, to the listener set on this adapter.
 */
package com.pridano.edu.ui.mine;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.mine.MineItem;
import com.pridano.edu.mine.MineItemLoader;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.R;

public class MineNavigationAdapter extends BaseHolderAdapter<MineNavigationAdapter.Holder> {
    // Variables
    private final SparseArray<MineItem> navigationItems;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the MineItem type value sent by NavigationItemClickListener.
         */
        void onItemClick(int position);
    }

    static class Holder extends BaseViewHolder {
        ImageView imageView;
        TextView alias;

        public Holder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_mine_navigation_item);
        }

        public void bind(final Context context, final MineItem item,
                         final OnItemClickListener listener) {
            // A null item leaves a recycled row's old image, text and click listener in place.
            if (item != null) {
                // The icon is loaded through Glide from the item's tagBackground.
                GlideApp.with(context)
                        .load(item.tagBackground)
                        .into(imageView);
                alias.setText(item.content);
                (itemView).setOnClickListener(new NavigationItemClickListener(this, listener, item));
            }
        }
    }

    public MineNavigationAdapter(Context context) {
        super(context);
        MineItemLoader itemLoader = MineItemLoader.with(context);
        navigationItems = itemLoader.getMineItems();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The listener is read at bind time, so rows bound before this call keep the earlier
        // listener until they are bound again.
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return navigationItems.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // SparseArray.get treats position as a key and returns null when no entry has it, and bind
        // then skips the row.
        MineItem item = navigationItems.get(position);
        holder.bind(context, item, itemClickListener);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(context, parent);
    }
}
