/*
 * Adapter for the small photo grid inside a reservation row. Callers set a URI list and call
 * notifyDataSetChanged; the observer registered in the constructor then rebuilds items as photo
 * tiles plus either an add tile or an empty tile. View types 1, 2 and 3 map those item classes to
 * holders, and every holder shares one ImageCallback for camera and remove actions.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

public class ImagesAdapter extends BaseHolderAdapter<ImagesAdapter.BaseImageHolder> {
    /**
     * Derived from uris by ImagesDataObserver; it stays empty until the first
     * notifyDataSetChanged.
     */
    final List<AdapterItem> items = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver dataObserver = new ImagesDataObserver(this);
    private final Context context;
    private ImageCallback callback;
    /**
     * Stored as given, without copying.
     */
    List<Uri> uris;

    void setUris(List<Uri> uris) {
        this.uris = uris;
    }

    ImagesAdapter(Context context) {
        super(context);
        this.context = context;
        // Registering here means items is rebuilt on every notifyDataSetChanged, even one made
        // before the adapter is attached to a RecyclerView.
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

    @Override
    public void onBindViewHolder(BaseImageHolder holder, int position) {
        // The raw holder type lets any item reach any bind; the pairing holds because each holder
        // was created for the view type of that same item class.
        holder.bind(context, items.get(position));
    }

    @Override
    public BaseImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseImageHolder imageHolder = null;
        // Types 1, 2 and 3 match PhotoItem, EmptyItem and AddImageItem. Inside this class,
        // ImageHolder resolves to the nested ImagesAdapter.ImageHolder and not to the
        // package-level row holder.
        switch (viewType) {
            case 1:
                imageHolder = new ImageHolder(context, parent, callback);
                break;
            case 2:
                imageHolder = new EmptyHolder(context, parent, callback);
                break;
            case 3:
                imageHolder = new AddImageHolder(context, parent, callback);
                break;
        }
        return imageHolder;
    }

    /**
     * The callback is read only when holders are created, so one set after that does not reach
     * existing holders.
     */
    public void setCallback(ImageCallback callback) {
        this.callback = callback;
    }

    public interface ImageCallback {
        void startCamera();

        /**
         * pos is the adapter position; photo tiles come first and in uris order, so it equals that
         * photo's index in uris.
         */
        void removeImage(int pos);
    }

    public interface AdapterItem {
        int getViewType();
    }

    public static abstract class BaseImageHolder<II extends AdapterItem> extends BaseViewHolder {

        BaseImageHolder(Context context, ViewGroup parent, int resId) {
            super(context, parent, resId);
        }

        /**
         * Does nothing by default; subclasses override it to load an image or attach click
         * listeners.
         */
        public void bind(Context context, II item) {
        }
    }

    static class PhotoItem implements AdapterItem {
        private final Uri uri;
        final private List<Uri> uris;

        PhotoItem(Uri uri, List<Uri> uris) {
            this.uri = uri;
            this.uris = uris;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    static class EmptyItem implements AdapterItem {

        @Override
        public int getViewType() {
            return 2;
        }

    }

    static class AddImageItem implements AdapterItem {

        @Override
        public int getViewType() {
            return 3;
        }
    }

    public static class ImageHolder extends BaseImageHolder<PhotoItem> {
        final ImageCallback callback;
        ImageView image;
        ImageView imageClose;

        ImageHolder(Context context, ViewGroup parent, ImageCallback callback) {
            super(context, parent, R.layout.adapter_image);
            this.callback = callback;
        }

        @Override
        public void bind(Context context, PhotoItem item) {
            GlideRequest<Drawable> request = GlideApp.with(context).loadUri(item.uri);
            request.fallbackId(R.drawable.img_task_broken_figure);
            request.placeholderId(R.drawable.img_task_broken_figure);
            request.centerCrop();
            request.into(image);
            // A new listener on each bind reads the position at click time, so a recycled holder
            // removes the photo it currently shows.
            imageClose.setOnClickListener(new ImageCloseClickListener(this));
        }
    }

    public static class EmptyHolder extends BaseImageHolder<EmptyItem> {
        final ImageCallback callback;
        ImageView image;

        EmptyHolder(Context context, ViewGroup parent, ImageCallback callback) {
            super(context, parent, R.layout.adapter_image_empty);
            this.callback = callback;
        }

        @Override
        public void bind(Context context, EmptyItem item) {
            // The empty tile and the add tile both only start the camera.
            image.setOnClickListener(new EmptyHolderClickListener(this));
        }
    }

    public static class AddImageHolder extends BaseImageHolder<AddImageItem> {
        final ImageCallback callback;
        ImageView image;

        AddImageHolder(Context context, ViewGroup parent, ImageCallback callback) {
            super(context, parent, R.layout.adapter_image_add);
            this.callback = callback;
        }

        @Override
        public void bind(Context context, AddImageItem item) {
            image.setOnClickListener(new AddImageClickListener(this));
        }
    }

}
