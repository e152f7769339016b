/*
 * Puts each decoded GifDrawable from a Glide request into the stored ImageView. Glide's
 * ImageViewTarget starts Animatable resources itself, so the gif plays without a start call here.
 */
package android.gallery;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

class DrawableImageTarget extends ImageViewTarget<GifDrawable> {

    final PhotoPagerAdapter adapter;
    final ImageView imageView;

    DrawableImageTarget(PhotoPagerAdapter adapter, ImageView view, ImageView imageView) {
        super(view);
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(GifDrawable resource) {
        imageView.setImageDrawable(resource);
    }

}
