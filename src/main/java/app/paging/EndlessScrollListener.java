/*
 * Calls onLoadMore once the last fully visible item comes within threshold items of the end of the
 * list. On each scroll it reads that item's position from a LinearLayoutManager and compares it
 * with the total item count. StaggeredGridLayoutManager and other layout managers trigger nothing.
 * lastTriggerPosition stops repeated calls while the position stays the same, and subclasses
 * override onLoadMore to fetch the next page.
 */
package app.paging;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * A {@link android.support.v7.widget.RecyclerView.OnScrollListener} implementation which
 * calls back {@link #onLoadMore(RecyclerView, int, int)} when a certain number
 * of items are left to be displayed.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener
{
    private final int threshold;
    /**
     * When true, every new position is recorded. When false, only positions that fired onLoadMore
     * are recorded.
     */
    private final boolean loadBeforeEnd;
    /**
     * Starts at -1, the value findLastCompletelyVisibleItemPosition returns when no item is fully
     * visible, so nothing fires until an item is fully shown.
     */
    private int lastTriggerPosition = -1;

    public EndlessScrollListener(int threshold)
    {
        this(threshold, true);
    }

    public EndlessScrollListener(int threshold, boolean loadBeforeEnd)
    {
        this.threshold = threshold;
        this.loadBeforeEnd = loadBeforeEnd;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null)
        {
            if (layoutManager instanceof LinearLayoutManager)
            {
                int lastCompletelyVisiblePosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                // Scroll events that leave the last fully visible item unchanged are ignored, so
                // one position is checked at most once in a row.
                if (lastTriggerPosition != lastCompletelyVisiblePosition)
                {
                    if (loadBeforeEnd)
                    {
                        // Recorded before the check, so a position is skipped next time whether or
                        // not it fired.
                        lastTriggerPosition = lastCompletelyVisiblePosition;
                        // The load fires when the items after the visible one number threshold or
                        // fewer. With 20 items, threshold 5 and position 14, the check is 20 <= 15
                        // + 5, so it fires.
                        if (layoutManager.getItemCount() <= (lastCompletelyVisiblePosition + 1) + threshold)
                        {
                            onLoadMore(recyclerView, dx, dy);
                        }
                    }
                    else
                    {
                        if (layoutManager.getItemCount() <= (lastCompletelyVisiblePosition + 1) + threshold)
                        {
                            // Only a firing position is recorded, so scrolling back to it after
                            // non-firing positions does not fire again.
                            lastTriggerPosition = lastCompletelyVisiblePosition;
                            onLoadMore(recyclerView, dx, dy);
                        }
                    }
                }
            }
            else if (layoutManager instanceof StaggeredGridLayoutManager)
            {

            }
        }
    }

    /**
     * Does nothing by default. The dx and dy values are passed on unchanged from onScrolled.
     */
    public void onLoadMore(RecyclerView recyclerView, int dx, int dy)
    {

    }
}
