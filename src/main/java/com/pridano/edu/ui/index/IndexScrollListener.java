/*
 * Reacts to scrolling of the fragment's list. It pauses or resumes Glide image requests by scroll
 * state, and fades the app bar as the first visible child moves.
 */
package com.pridano.edu.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.pridano.edu.glide.GlideApp;

class IndexScrollListener extends RecyclerView.OnScrollListener {
    final IndexFragment indexFragment;

    IndexScrollListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    // 停止滚动时恢复图片请求，拖动或惯性滚动时暂停
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollStatus) {
        super.onScrollStateChanged(recyclerView, scrollStatus);
        switch (scrollStatus) {
            // 0, 1 and 2 are RecyclerView's idle, dragging and settling states.
            case 0:
                GlideApp.withFragment(indexFragment).resumeRequests();
                break;
            case 1:
                GlideApp.withFragment(indexFragment).pauseRequests();
                break;
            case 2:
                GlideApp.withFragment(indexFragment).pauseRequests();
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Fading waits until the layout manager and the app bar exist, and stops while the app bar
        // is not visible.
        if (indexFragment.layoutManager == null || indexFragment.appBarLayout == null || indexFragment.appBarLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        View firstVisibleView = indexFragment.layoutManager.getChildAt(0);
        if (firstVisibleView instanceof RelativeLayout) {
            int alpha = 255;
            int maxAlpha = 255;
            // Alpha grows with the first child's distance from the app bar's top padding. Top 60
            // with height 120 gives 60 / 120 * 255 = 127. Once top reaches the height, alpha stays
            // at 255.
            int top = Math.abs(firstVisibleView.getTop() - indexFragment.appBarLayout.getPaddingTop());
            int height = indexFragment.appBarLayout.getMeasuredHeight();
            if (top < height) {
                float v = (float) top / height;
                alpha = (int) (v * maxAlpha);
            }
            indexFragment.setAppBarAlpha(alpha);
        }
    }
}
