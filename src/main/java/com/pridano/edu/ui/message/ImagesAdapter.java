/*
 * RecyclerView adapter over a list of ViewTypedItem entries. Each item's getViewType picks the
 * holder in onCreateViewHolder, and the holder's bind draws that item with the shared click
 * listener. Only view type 1, ImageItem, has a holder. It loads the item's url with Glide,
 * center-cropped into the ImageView, and wires a click listener that carries the holder, the
 * listener and the item. The items list drives the count, the types and the binding. The images
 * list is a separate copy filled by setImages.
 */
package com.pridano.edu.ui.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class ImagesAdapter extends BaseHolderAdapter<ImagesAdapter.ItemHolder> {

    /**
     * Generic base for holders, so that onBindViewHolder can pass an item of any ViewTypedItem
     * type to bind.
     */
    public static abstract class ItemHolder<II extends ViewTypedItem> extends BaseViewHolder {

        ItemHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        public abstract void bind(Context context, II item, MessageItemListener itemListener);

    }

    public static class ImageHolder extends ItemHolder<ImageItem> {

        ImageView image;

        ImageHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_index_picture);
        }

        @Override
        public void bind(Context context, ImageItem item, MessageItemListener itemListener) {
            GlideRequest<Drawable> request =
                    GlideApp.with(context).load(item.url);
            // The same broken-figure drawable serves as the fallback, which Glide shows for a null
            // url, and as the placeholder, which shows while the image loads.
            request.fallbackId(R.drawable.img_task_broken_figure);
            request.placeholderId(R.drawable.img_task_broken_figure);
            request.centerCrop();
            request.into(image);
            // A new listener is set on every bind. A recycled holder therefore drops the previous
            // item's listener and gets one for the current item.
            itemView.setOnClickListener(new ImageClickListener(this, itemListener, item));
        }

    }

    static class ImageItem implements ViewTypedItem {

        /**
         * The full image list that travels with the item, next to the single url this item shows.
         */
        final List<String> images;
        private final String url;

        ImageItem(String url, List<String> images) {
            this.url = url;
            this.images = images;
        }

        @Override
        public int getViewType() {
            // Must match case 1 in onCreateViewHolder, or no holder is created for this item.
            return 1;
        }

    }

    /**
     * Source for getItemCount, getItemViewType and onBindViewHolder. Positions that RecyclerView
     * asks for must lie inside this list.
     */
    final List<ViewTypedItem> items = new ArrayList<>();
    final List<String> images = new ArrayList<>();

    private final Context mContext;
    /**
     * Built with this adapter and registered in the constructor, so it gets this adapter's change
     * notifications from the start.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new ImagesDataObserver(this);

    private MessageItemListener itemClickListener;

    public ImagesAdapter(Context context) {
        super(context);
        this.mContext = context;
        registerAdapterDataObserver(dataObserver);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public void setImages(List<String> data) {
        // Replaces the whole list and sends no notify call. A null argument makes addAll throw a
        // NullPointerException after the old list has already been cleared.
        images.clear();
        images.addAll(data);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // itemClickListener stays null until setItemClickListener is called, and it is passed to
        // bind as it is.
        holder.bind(mContext, items.get(position), itemClickListener);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ImageHolder(mContext, parent);
            default:
                // Any view type other than 1 gets no holder.
                return null;
        }
    }

    public interface ViewTypedItem {

        int getViewType();

    }

    public void setItemClickListener(MessageItemListener itemListener) {
        this.itemClickListener = itemListener;
    }

}
