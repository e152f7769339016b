package com.pridano.edu.ui.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.pridano.edu.image.ImageRequests;

class IndexScrollListener extends RecyclerView.n {
    final IndexFragment indexFragment;

    IndexScrollListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    // 停止滚动时恢复图片请求，拖动或惯性滚动时暂停
    @Override
    public void d(RecyclerView recyclerView, int scrollStatus) {
        super.d(recyclerView, scrollStatus);
        switch (scrollStatus) {
            case 0:
                ImageRequests.with(indexFragment).Pn();
                break;
            case 1:
                ImageRequests.with(indexFragment).On();
                break;
            case 2:
                ImageRequests.with(indexFragment).On();
                break;
        }
    }

    @Override
    public void e(RecyclerView recyclerView, int dx, int dy) {
        super.e(recyclerView, dx, dy);
        // Fading applies only while the app bar is shown.
        if (indexFragment.layoutManager == null || indexFragment.appBarLayout == null || indexFragment.appBarLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        View firstVisibleView = indexFragment.layoutManager._b(0);
        // Only when the view at index 0 is a RelativeLayout.
        if (firstVisibleView instanceof RelativeLayout) {
            int alpha = 255;
            int maxAlpha = 255;
            int top = Math.abs(firstVisibleView.getTop() - indexFragment.appBarLayout.getPaddingTop());
            int height = indexFragment.appBarLayout.getMeasuredHeight();
            // Alpha scales with the offset: 30 of 120 gives 0.25 × 255 = 63; offsets reaching the
            // height stay at 255.
            if (top < height) {
                float v = (float) top / height;
                alpha = (int) (v * maxAlpha);
            }
            indexFragment.setAppBarAlpha(alpha);
        }
    }
}
