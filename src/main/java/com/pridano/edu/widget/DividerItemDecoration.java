/*
 * Reserves space for dividers between the items of a grid-style RecyclerView and draws them.
 * getItemOffsets reserves room to the right of and below each item. It uses the span count and the
 * adapter's total item count to leave out the bottom gap for the final row and the right gap for
 * the last item of a row. onDraw then paints vertical lines only: the divider drawable at its
 * intrinsic width, placed just right of each visible child and inset 16dp at top and bottom.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import com.pridano.edu.R;

/**
 * 分割线
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private Context context;

    public DividerItemDecoration(Context context) {
        this.context = context;
        // The drawable's intrinsic width and height set both the line size and the reserved
        // offsets.
        this.mDivider = ContextCompat.getDrawable(context, R.drawable.icon_line_divider);
    }

    private boolean isLastInRow(RecyclerView parent, int position, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // For a grid with span 3, positions 2, 5 and 8 end their rows.
            if ((position + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((position + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // Rounds the count down to a whole number of spans; for example, 10 items with
                // span 3 gives 9, so positions 9 and above qualify.
                childCount = childCount - childCount % spanCount;
                if (position >= childCount) {
                    return true;
                }

            }

        }
        return false;
    }

    private boolean isLastInColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            // With 10 items and span 3 the cutoff is 9, so only position 9 counts as being in the
            // final row.
            childCount = childCount - childCount % spanCount;
            if (pos >= childCount) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount) {
                    return true;
                }
            } else {
                // In a horizontal staggered grid the roles swap, and every spanCount-th position
                // ends a column.
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }


        }
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 15dp at density
        // 1.5 is 22.5, plus 0.5 gives 23.
        return (int) (dpValue * scale + 0.5f);
    }

    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        // Stays -1 for any other layout manager; the row and column checks use span arithmetic
        // only inside their grid branches, so -1 then leads to no special case.
        return spanCount;
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Top and bottom are each pulled in by 16dp, so the line is shorter than the item.
            final int top = child.getTop() - params.topMargin + dip2px(context, 16);
            final int bottom = child.getBottom() + params.bottomMargin - dip2px(context, 16);
            // The line starts at the child's outer right edge, inside the right offset reserved in
            // getItemOffsets.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        // Uses the adapter's total count, not the visible child count, so the final row is judged
        // over the whole list; an adapter must be set.
        int childCount = parent.getAdapter().getItemCount();
        // The column test runs first, so an item that is both last in its row and in the final row
        // gets only the right gap.
        if (isLastInColumn(parent, itemPosition, spanCount, childCount)) {
            //如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        } else if (isLastInRow(parent, itemPosition, spanCount, childCount)) {
            //如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // No horizontal lines are drawn, so the bottom offsets stay as empty space.
        drawVertical(c, parent);
    }
}
