/*
 * Reserves empty space around each child without drawing anything. A side that lies on an outer
 * edge, as given by ItemPosition, gets that edge's size. An inner side gets half the spacing, so
 * two neighbours add up to the full gap. Sizes are set through Builder as a base size times a
 * scale factor.
 */
package app.paging.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration implements DecorationCallback
{
    private final int verticalSpacing;
    private final int topEdge;
    private final int bottomEdge;
    private final int horizontalSpacing;
    private final int leftEdge;
    private final int rightEdge;

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, View child, ItemPosition position, int orientation)
    {

    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView parent, View child, ItemPosition position, int orientation)
    {
        // Example: verticalSpacing 10 and topEdge 16 give the top item 16 above and 5 below, and
        // the next item 5 above, for a gap of 10. Integer division makes an odd spacing of 11 a
        // gap of 10.
        outRect.set(
                position.atLeft ? leftEdge : (horizontalSpacing / 2),
                position.atTop ? topEdge : (verticalSpacing / 2),
                position.atRight ? rightEdge : (horizontalSpacing / 2),
                position.atBottom ? bottomEdge : (verticalSpacing / 2));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, View child, ItemPosition position, int orientation)
    {

    }

    /**
     * Private, so construction goes through Builder.
     */
    private SpacingItemDecoration(int vSpacing, int topEdge, int bottomEdge, int hSpacing, int leftEdge, int rightEdge)
    {
        this.verticalSpacing = vSpacing;
        this.topEdge = topEdge;
        this.bottomEdge = bottomEdge;
        this.horizontalSpacing = hSpacing;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
    }

    public static class Builder
    {
        private Context context;
        private int verticalSpacing;
        private int topEdge;
        private int bottomEdge;
        private int horizontalSpacing;
        private int leftEdge;
        private int rightEdge;

        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder setVerticalSpacing(int size, float scale)
        {
            // The product is truncated toward zero: 3 times 1.5 gives 4.
            verticalSpacing = (int) (size * scale);
            return this;
        }

        public Builder setTopEdge(int size, float scale)
        {
            topEdge = (int) (size * scale);
            return this;
        }

        public Builder setBottomEdge(int size, float scale)
        {
            bottomEdge = (int) (size * scale);
            return this;
        }

        /**
         * Any size not set stays 0.
         */
        public SpacingItemDecoration build()
        {
            return new SpacingItemDecoration(
                    this.verticalSpacing,
                    this.topEdge,
                    this.bottomEdge,
                    this.horizontalSpacing,
                    this.leftEdge,
                    this.rightEdge);
        }
    }
}
