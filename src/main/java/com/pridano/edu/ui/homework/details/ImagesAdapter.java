package com.pridano.edu.ui.homework.details;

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

/**
 * Shows homework images as a grid of tappable thumbnails. setImages copies the URLs into images.
 * After notifyDataSetChanged, the registered ImagesObserver turns them into one UrlItem row each.
 * Each row is bound to an ImageHolder, which loads the thumbnail and sets a click listener that
 * reports the row position and the whole URL list to the photo click listener.
 */
public class ImagesAdapter extends BaseHolderAdapter<ImagesAdapter.BaseImageHolder> {
  public interface ImageItem {
    int getViewType();
  }

  /**
   * Unlike the detail rows, every image holder must implement bind.
   */
  public static abstract class BaseImageHolder<II extends ImageItem> extends BaseViewHolder {
    BaseImageHolder(Context context, ViewGroup parent, int layoutId) {
      super(context, parent, layoutId);
    }

    public abstract void bind(Context context, II item, HomeworkDetailsAdapter.PhotoClickListener photoClickListener);
  }

  /**
   * Holds one URL plus the shared list, so a click can open the whole gallery at the tapped image.
   */
  static class UrlItem implements ImageItem {
    private final String url;
    final List<String> images;
    UrlItem(String url, List<String> images) {
      this.url = url;
      this.images = images;
    }

    @Override
    public int getViewType() {
      return 1;
    }
  }

  public static class ImageHolder extends BaseImageHolder<UrlItem> {
    ImageView image;

    ImageHolder(Context context, ViewGroup parent) {
      super(context, parent, R.layout.adapter_image);
    }

    @Override
    public void bind(final Context context, final UrlItem item, final HomeworkDetailsAdapter.PhotoClickListener photoClickListener) {
      // Uses the same drawable while loading and on failure, and crops the picture to fill the
      // cell.
      GlideRequest<Drawable> glideRequest = GlideApp.with(context).load(item.url);
      glideRequest.placeholderId(R.drawable.img_task_broken_figure);
      glideRequest.error(R.drawable.img_task_broken_figure);
      glideRequest.centerCrop();
      glideRequest.into(image);
      // A new listener is set on each bind, so a recycled holder reports the item it shows now.
      itemView.setOnClickListener(new ImageClickListener(this, photoClickListener, item));
    }
  }

  final List<ImageItem> items;
  /**
   * Source URLs. items holds the rows built from them by the observer.
   */
  final List<String> images;
  private final Context mContext;

  ImagesAdapter(Context context) {
    super(context);
    mContext = context;
    items = new ArrayList<>();
    images = new ArrayList<>();
    // The observer is a field initializer, so it exists before this registration.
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

  /**
   * Copies the given URLs but does not notify. The caller must call notifyDataSetChanged for the
   * rows to change.
   */
  void setImages(List<String> urls) {
    images.clear();
    images.addAll(urls);
  }

  @Override
  public void onBindViewHolder(BaseImageHolder holder, int position) {
    holder.bind(mContext, items.get(position), photoClickListener);
  }

  @Override
  public BaseImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 1 is the only type UrlItem reports.
    switch (viewType) {
      case 0:

        return null;
      case 1:

        return new ImageHolder(mContext, parent);
    }

    return null;
  }

  private HomeworkDetailsAdapter.PhotoClickListener photoClickListener;
  public void setPhotoClickListener(HomeworkDetailsAdapter.PhotoClickListener photoClickListener) {
    this.photoClickListener = photoClickListener;
  }

  private final RecyclerView.AdapterDataObserver dataObserver = new ImagesObserver(this);
}
