/*
 * Scroll listener that calls onReachedThreshold and then LoadMoreListener.onLoadMore when the last
 * visible item of a LinearLayoutManager list, including GridLayoutManager, comes within threshold
 * items of the end. lastTriggerPosition blocks repeat calls for the same last visible position and
 * is only written when a call fires. Staggered grids and other layout managers never trigger.
 */
package com.pridano.edu.ui.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class ScrollLoadListener extends RecyclerView.OnScrollListener {

    /**
     * 通知界面刷新的临界值
     */
    private int threshold = 0;

    /**
     * 加载更多的回调
     */
    private LoadMoreListener loadMoreListener;
    /**
     * 上次触发加载时可见的最后一条的位置
     */
    private int lastTriggerPosition = -1;

    /**
     * May stay null. onScrolled checks it before calling.
     */
    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public ScrollLoadListener() {
        // A threshold of 0 triggers only once the very last item is visible.
        this(0);
    }

    /**
     * @param threshold 距离当前显示屏幕的条数的临界值
     */
    public ScrollLoadListener(int threshold) {
        super();
        this.threshold = threshold;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Passes straight through and adds no behavior.
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (null == layoutManager) return;

        if (layoutManager instanceof LinearLayoutManager) {
            int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // The initial -1 equals the position reported when nothing is visible, so an empty
            // list does not trigger at first.
            if (lastTriggerPosition == lastVisiblePosition) return;
            int totalItemCount = layoutManager.getItemCount();
            // With threshold 2 and 20 items, a last visible position of 16 returns here because 20
            // > 19. Position 17 passes because 20 > 20 is false. Scrolling back from 19 to 18 also
            // passes, since only the position is compared, not the direction.
            if (totalItemCount > lastVisiblePosition + threshold + 1) return;
            lastTriggerPosition = lastVisiblePosition;
            onReachedThreshold(recyclerView, dx, dy);
            if (null != loadMoreListener)
                loadMoreListener.onLoadMore();
            return;
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return;
        }
    }

    /**
     * 当滚动到距离最后一条threshold条以内时将要回调本方法
     *
     * @param recyclerView 当前的RecyclerView
     * @param dx           RecyclerView水平偏移量
     * @param dy           RecyclerView垂直偏移量
     */

    public void onReachedThreshold(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * 当滚动条距离底部Threshold位置时，通知刷新数据
     */
    public interface LoadMoreListener {
        /**
         * Runs from onScrolled, right after onReachedThreshold, once for each new last visible
         * position inside the threshold.
         */
        void onLoadMore();
    }

}
