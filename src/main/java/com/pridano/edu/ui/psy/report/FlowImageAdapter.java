/*
 * RecyclerView adapter for report images. setImages copies the images, collects the URL of each
 * non-null one into imageUrls, and then notifies a change. Rows are built from items, where each
 * entry's view type picks the holder; type 1 is an ImageHolder, which loads its URL with Glide and
 * reports taps through one shared click forwarder. An observer registered in the constructor
 * watches this adapter's data changes, and setCallback stores the report callback.
 */
package com.pridano.edu.ui.psy.report;

import android.content.Context;
import android.edu.business.domain.Image;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class FlowImageAdapter extends BaseHolderAdapter<FlowImageAdapter.TypedImageHolder> {
    public interface ImageUrlsListener {
        void onUrlsChanged(int adapterPosition, List<String> urls);
    }

    public interface ImageClickListener {
        void onImageClick(int index);
    }

    /**
     * Lets each entry in items choose its row type for getItemViewType and onCreateViewHolder.
     */
    public interface ViewTyped {
        int getViewType();
    }

    static class ImageItem implements ViewTyped {
        private final String url;

        ImageItem(Image image) {
            this.url = image.imageUrl;
        }

        @Override
        public int getViewType() {
            // Type 1 is the value that onCreateViewHolder maps to ImageHolder.
            return 1;
        }
    }

    static class ImageHolder extends TypedImageHolder<ImageItem> {
        ImageView image;

        ImageHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_flow_image);
        }

        @Override
        void bind(ImageItem item, ImageClickListener clickListener) {
            super.bind(item, clickListener);

            final Context context = itemView.getContext();
            final String url = item.url;
            // Shows the same drawable as a placeholder while loading and as a fallback for a null
            // URL, and crops the image to fill the view.
            GlideRequest<Drawable> request = GlideApp.with(context).load(url);
            request.fallbackId(R.drawable.img_task_placeholder);
            request.placeholderId(R.drawable.img_task_placeholder);
            request.centerCrop();
            request.into(image);
            // A new click handler is set on each bind, so a recycled row reports taps for its
            // current holder.
            itemView.setOnClickListener(new ImageClickHandler(this, clickListener));
        }
    }

    abstract static class TypedImageHolder<TI extends ViewTyped> extends BaseViewHolder {
        TypedImageHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        /**
         * The default does nothing; each subclass binds its own item type.
         */
        void bind(TI item, ImageClickListener clickListener) {
        }
    }

    /**
     * Rows that the adapter shows; getItemCount and the view-type lookup read only this list.
     */
    List<ViewTyped> items = new ArrayList<>();
    /**
     * Registered in the constructor, so it sees every change notification this adapter sends.
     */
    private RecyclerView.AdapterDataObserver observer = new FlowImageObserver(this);
    List<Image> images = new ArrayList<>();
    /**
     * Holds one url per non-null image, in the same order as items.
     */
    List<String> imageUrls = new ArrayList<>();

    /**
     * One forwarder shared by all holders and handed to each bind.
     */
    private final ImageClickListener clickListener = new ImageClickForwarder(this);

    PsyReportAdapter.Callback callback;

    public FlowImageAdapter(Context context) {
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

    public void setImages(List<Image> images) {
        // A null list is ignored and keeps the previous images, while an empty list clears them.
        if (images != null) {
            this.images.clear();
            this.images.addAll(images);

            imageUrls.clear();
            for (Image image : images) {
                // For example, three images with the middle one null leave three entries in images
                // and two in imageUrls, so indexes in the two lists can differ.
                if (image != null) {
                    imageUrls.add(image.imageUrl);
                }
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(TypedImageHolder holder, int position) {
        holder.bind(items.get(position), clickListener);
    }

    @Override
    public TypedImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1 has a holder here.
        switch (viewType) {
            case 1:
                return new ImageHolder(context, parent);
            default:
                return null;
        }
    }

    public void setCallback(PsyReportAdapter.Callback callback) {
        this.callback = callback;
    }
}
