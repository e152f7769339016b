/*
 * Hides a page's progress bar once Glide finishes a request, whether the image arrived or failed.
 * It then hands each result on to the target.
 */
package android.gallery;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener {

    final PhotoPagerAdapter adapter;
    final ProgressBar progressBar;

    ImageLoadListener(PhotoPagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // The null check lets the listener work for a page whose layout lookup found no progress
        // bar.
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so Glide still applies the error drawable
        // here, and the target still receives the image after onResourceReady.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
        return false;
    }
}
