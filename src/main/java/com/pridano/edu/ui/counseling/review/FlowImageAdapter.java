/*
 * Adapter for a grid of image thumbnails. The rows come from items, and each row's view type picks
 * its holder; type 1 is the only type handled, and it gives an ImageHolder that loads the URL with
 * Glide and sets a click listener. setImages copies the given images and their URLs, then raises a
 * data-set change, which the observer registered in the constructor receives. Each holder keeps
 * the callback it was built with, so the click callback must be set before holders are created.
 */
package com.pridano.edu.ui.counseling.review;

import android.content.Context;
import android.edu.business.domain.Image;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.R;

public class FlowImageAdapter extends BaseHolderAdapter<FlowImageAdapter.FlowHolder> {
    /**
     * The rows actually displayed; the row count and view types come from this list, not from
     * images.
     */
    List<FlowItem> items = new ArrayList<>();
    List<Image> images = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();

    private OnImageClickListener callback;

    /**
     * Registered in the constructor, so it hears every notify call made on this adapter.
     */
    private RecyclerView.AdapterDataObserver observer = new ImageDataObserver(this);

    FlowImageAdapter(Context context) {
        super(context);
        registerAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(FlowHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public FlowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FlowHolder holder = null;
        switch (viewType) {
            case 1:
                // The holder keeps the callback current at creation; a later setCallback does not
                // reach holders that already exist.
                holder = new ImageHolder(context, parent, callback);
                break;
        }
        return holder;
    }

    void setImages(List<Image> images) {
        // A null list leaves the current images, URLs and rows unchanged and sends no
        // notification.
        if (images == null) return;

        this.images.clear();
        this.images.addAll(images);
        imageUrls.clear();
        // imageUrls is rebuilt from the non-null images, as the items are, so a position in one
        // matches the same position in the other.
        for (Image image: images) {
            if (image != null) {
                imageUrls.add(image.imageUrl);
            }
        }
        notifyDataSetChanged();
    }

    public void setCallback(OnImageClickListener callback) {
        this.callback = callback;
    }

    public interface OnImageClickListener {
        void onImageClicked(int index, List<String> images);
    }

    /**
     * Base holder whose bind does nothing; subclasses override it for their own item type.
     */
    static abstract class FlowHolder<T extends FlowItem> extends BaseViewHolder {

        FlowHolder(Context context, ViewGroup parent, int resId) {
            super(context, parent, resId);
        }

        void bind(T item) {

        }
    }

    static class ImageHolder extends FlowHolder<ImageItem> {
        ImageView image;
        final OnImageClickListener callback;

        ImageHolder(Context context, ViewGroup parent, OnImageClickListener callback) {
            super(context, parent, R.layout.adapter_flow_image);
            this.callback = callback;
        }

        @Override
        void bind(ImageItem item) {
            super.bind(item);
            Context context = itemView.getContext();
            GlideRequest<Drawable> request = GlideApp.with(context)
                    .load(item.url);
            // The placeholder shows while the image loads, and the fallback shows when the URL is
            // null.
            request.fallbackId(R.drawable.img_task_placeholder);
            request.placeholderId(R.drawable.img_task_placeholder);
            request.centerCrop();
            request.into(image);
            // A new listener on each bind ties the click to the item now shown, because a holder
            // is reused for other positions.
            itemView.setOnClickListener(new ImageClickListener(this, item));
        }
    }

    static class ImageItem implements FlowItem {
        /**
         * Read from the image at construction, so a null Image throws NullPointerException here.
         */
        final String url;
        /**
         * The full URL list, kept alongside this item's own URL.
         */
        final List<String> images;

        ImageItem(Image image, List<String> images) {
            this.url = image.imageUrl;
            this.images = images;
        }

        @Override
        public int getViewType() {
            // Must match the case in onCreateViewHolder that builds an ImageHolder.
            return 1;
        }
    }

    public interface FlowItem {
        int getViewType();
    }
}
