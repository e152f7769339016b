/*
 * Supplies a RecyclerView with a grid of selected photos followed by an add slot. setData stores
 * the fragment's list by reference, so removals made here also shrink the fragment's
 * selectedMedia. ZoneHolder binds each cell and attaches its listeners: add and preview taps go to
 * the ItemListener the fragment sets, and delete taps go to a RemoveListener that edits this
 * adapter's list.
 */
package com.pridano.edu.ui.message.zone;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.pridano.edu.R;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class ZoneAddAdapter extends BaseHolderAdapter<ZoneAddAdapter.ZoneHolder> {
    /**
     * Starts as an empty list so item counts work before setData is called; setData then replaces
     * the reference rather than copying the list.
     */
    List<LocalMedia> list = new ArrayList<>();

    interface ItemListener {
        void onAddClick();
        void onPreviewClick(int index, View view);
    }

    private ItemListener itemListener;
    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    interface RemoveCallback {
        void remove(int index);
    }

    /**
     * Built with this adapter so that delete taps remove items from this adapter's own list.
     */
    private RemoveCallback callback = new RemoveListener(this);

    ZoneAddAdapter(Context context) {
        super(context);
    }

    @Override
    public ZoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoneHolder(context, parent);
    }

    /**
     * Does not notify the view; a caller that replaces the list must refresh the view afterwards.
     */
    public void setData(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // While there are fewer than nine photos, one extra cell is added for the add slot; at
        // nine the grid is full and the add slot is gone. For example, 3 photos give 4 cells and 9
        // photos give 9.
        return list.size() < 9 ? list.size() + 1 : list.size();
    }

    private boolean isAddPosition(int adapterPosition) {
        // The add slot sits right after the last photo: it is position 0 with no photos and
        // position 3 with three. With nine photos it would be position 9, which is beyond the last
        // cell, so no cell is an add slot.
        int position = list.size() == 0 ? 0 : list.size();
        return adapterPosition == position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the add slot and every photo cell gets type 2; ZoneHolder.bind branches on
        // this value.
        if (isAddPosition(position))
            return 1;
        return 2;
    }

    @Override
    public void onBindViewHolder(ZoneHolder holder, int position) {
        holder.bind(context, list, position, itemListener, callback);
    }

    static class ZoneHolder extends BaseViewHolder {
        ImageView iconAdd;
        ImageView iconDelete;

        ZoneHolder(Context context, ViewGroup parent) {
            super(parent, R.layout.item_zone_add);
        }

        void bind(Context context, List<LocalMedia> list, int position, ItemListener itemListener, RemoveCallback callback) {
            // The position captured here is the one the delete and preview listeners use when they
            // are tapped later.
            int index = getAdapterPosition();
            if (getItemViewType() == 1) {
                iconAdd.setBackgroundResource(R.drawable.icon_zone_add);
                iconAdd.setOnClickListener(new AddClickListener(this, itemListener));
                iconDelete.setVisibility(View.GONE);
            } else {
                iconDelete.setVisibility(View.VISIBLE);
                iconDelete.setOnClickListener(new DeleteClickListener(this, index, callback));
                LocalMedia media = list.get(position);
                if (null != media) {
                    media.getMimeType();

                    String path;
                    // Picks the file to show: a cropped but uncompressed image shows the cropped
                    // file, any compressed image shows the compressed file, and otherwise the
                    // original path is used.
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,
                        // 以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = media.getPath();
                    }
                    // The add icon view also serves as the thumbnail; the default drawable shows
                    // while the image loads and when the path is null.
                    GlideApp.with(context)
                            .load(path)
                            .fallbackId(R.drawable.classgroup_default)
                            .placeholderId(R.drawable.classgroup_default)
                            .into(iconAdd);

                    // The whole cell opens the preview, while the delete icon keeps its own
                    // listener.
                    itemView.setOnClickListener(new PreviewClickListener(this, itemListener, index));
                }
            }
        }
    }
}
