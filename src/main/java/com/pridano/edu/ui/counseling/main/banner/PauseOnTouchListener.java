/*
 * Pauses autoplay while a finger is on the pager and resumes it on release or cancel, sharing
 * paused with AutoScrollTask. Returning false leaves the event to the ViewPager, so swiping still
 * works.
 */
package com.pridano.edu.ui.counseling.main.banner;

import android.view.MotionEvent;
import android.view.View;

class PauseOnTouchListener implements View.OnTouchListener {

    final BannerView banner;

    PauseOnTouchListener(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                banner.paused = false;
                banner.startAutoScroll();
                break;
            // MOVE falls through to DOWN, so each move pauses again and clears the queue.
            case MotionEvent.ACTION_MOVE:

            case MotionEvent.ACTION_DOWN:
                banner.paused = true;
                banner.stopAutoScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
                banner.paused = false;
                banner.startAutoScroll();
                break;
        }
        return false;
    }
}
