/*
 * Builds each gallery page. createPage inflates the page layout and takes the URL at the page's
 * position. loadImage then starts one Glide request that decodes a gif as a GifDrawable and
 * anything else as a Bitmap. img_task_broken_figure is shown while the image loads and on failure,
 * and ImageLoadListener hides the progress bar when the request ends.
 */
package android.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotoPagerAdapter extends BasePhotoPagerAdapter {

    public PhotoPagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View createPage(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(LayoutResources.view_photo_view, container, false);
        PhotoView photoView = view.findViewById(IdResources.photo_view);
        ProgressBar progressBar = view.findViewById(IdResources.progress_bar);
        // An empty list gives "", which is not a gif and so loads as a bitmap. getCount is 0 in
        // that case.
        String url = urls.isEmpty() ? "" : urls.get(position);
        boolean isGif = isGifUrl(url);

        loadImage(isGif, photoView, progressBar, url);
        return view;
    }

    /**
     * The return values of load, listener and apply are dropped, which is what the CheckResult
     * lint would flag.
     */
    @SuppressLint("CheckResult")
    private void loadImage(boolean isGif, ImageView imageView, ProgressBar progressBar, String url) {
        RequestManager requestManager = Glide.with(context);

        // gifs are decoded as animated drawables, everything else as bitmaps
        RequestBuilder requestBuilder = isGif ? requestManager.asGif() : requestManager.asBitmap();

        requestBuilder.load(url);
        requestBuilder.listener(new ImageLoadListener(this, progressBar)); // 进度条处理
        requestBuilder.apply(new RequestOptions()
                .error(Drawables.img_task_broken_figure)
                .placeholder(Drawables.img_task_broken_figure)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE));

        ImageViewTarget<Bitmap> bitmapTarget = new BitmapImageTarget(this, imageView, imageView);
        ImageViewTarget<GifDrawable> drawableTarget = new DrawableImageTarget(this, imageView, imageView);

        // The target must match the decode chosen above, GifDrawable for asGif and Bitmap for
        // asBitmap, or setResource receives the wrong type.
        requestBuilder.into(isGif ? drawableTarget : bitmapTarget);

    }
}
