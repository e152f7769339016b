/*
 * Forwards each page selection to the fragment's updateTitle with the new position. Other page
 * events keep the empty defaults of SimpleOnPageChangeListener.
 */
package android.gallery;

import android.support.v4.view.ViewPager;

/**
 * Keeps the title on the page shown.
 */
class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final PhotoViewFragment fragment;

    PhotoPageChangeListener(PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.updateTitle(position);
    }
}
