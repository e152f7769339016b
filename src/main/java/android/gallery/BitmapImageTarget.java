/*
 * Puts each decoded Bitmap from a Glide request into the stored ImageView. In PhotoPagerAdapter
 * this is the same ImageView that is passed to the ImageViewTarget constructor.
 */
package android.gallery;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

class BitmapImageTarget extends ImageViewTarget<Bitmap> {

    final PhotoPagerAdapter adapter;
    final ImageView imageView;


    BitmapImageTarget(PhotoPagerAdapter adapter, ImageView view, ImageView imageView) {
        super(view);
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        imageView.setImageBitmap(resource);
    }
}
