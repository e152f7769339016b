/*
 * Adds spacing and connector lines to the timeline list. getItemOffsets puts half the vertical
 * spacing on each inner edge and extra top spacing above the first row, with no horizontal
 * spacing. For vertical lists, onDraw draws a vertical line image inset from each row's left edge.
 * The segment in the gap above a row is drawn when that row is a timeline entry (view type 2), and
 * the segment in the gap below is drawn when the next row is one, so consecutive entries appear
 * joined.
 */
package com.pridano.edu.ui.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.paging.decoration.DecorationCallback;
import app.paging.decoration.ItemPosition;
import com.pridano.edu.R;

public class TimelineItemDecoration implements DecorationCallback {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int topSpacing;

    private final int dividerLeftInset;
    private final int dividerHeight;
    private final Drawable divider;

    public TimelineItemDecoration(Context context) {
        // Fixed at 0, so the left and right offsets are always 0.
        this.horizontalSpacing = 0;
        this.verticalSpacing = context.getResources().getDimensionPixelSize(R.dimen.timeline_item_spacing);
        this.topSpacing = context.getResources().getDimensionPixelSize(R.dimen.timeline_top_spacing);

        this.dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.timeline_divider_height);
        this.dividerLeftInset = context.getResources().getDimensionPixelSize(R.dimen.timeline_divider_left_inset);
        // Drawn in pieces sized by dividerHeight and its own intrinsic width.
        this.divider = context.getResources().getDrawable(R.drawable.icon_vertical_line);
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView parent, View view, ItemPosition position, int orientation) {
        // Each inner edge gets half the spacing, so two neighbouring rows together make the full
        // gap. For example, with 16px spacing a row's bottom gets 8 and the next row's top gets 8.
        outRect.set(position.atLeft ? 0 : horizontalSpacing / 2, position.atTop ? 0 : verticalSpacing / 2,
                position.atRight ? 0 : horizontalSpacing / 2, position.atBottom ? 0 : verticalSpacing / 2);

        if (position.atTop) {
            // The first row's top becomes half the spacing plus topSpacing. For example, 16px
            // spacing and 12px top spacing give 8 + 12 = 20.
            outRect.top = verticalSpacing / 2 + topSpacing;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, View view, ItemPosition position, int orientation) {
        if (parent == null || parent.getAdapter() == null) {
            return;
        }

        // Every exit after this save restores the canvas, keeping the save count balanced.
        canvas.save();

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        Rect offset = new Rect();
        // Recomputes this row's offsets to find how tall the gaps above and below it are.
        getItemOffsets(offset, parent, view, position, orientation);

        if (orientation != LinearLayoutManager.VERTICAL) {
            canvas.restore();
            return;
        }

        // Draw the connector into the gap above and below this item when the neighbour is a timeline entry
        if (!position.atTop) {
            int viewPosition = parent.getChildAdapterPosition(view);
            int viewType = parent.getAdapter().getItemViewType(viewPosition);
            if (viewType == 2) {
                int left = view.getLeft() + dividerLeftInset;
                int top = view.getTop() - offset.top;
                int right = left+ divider.getIntrinsicWidth();
                // The upper segment starts at the top of the gap above and is two fifths of
                // dividerHeight tall. With dividerHeight 50, it spans 20px.
                int bottom = top + (2 * dividerHeight / 5);

                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }

        if (!position.atBottom) {
            int viewPosition = parent.getChildAdapterPosition(view) + 1;
            // This bound keeps the lookup from asking for a view type past the last row.
            if (viewPosition < parent.getAdapter().getItemCount()) {
                int viewType = parent.getAdapter().getItemViewType(viewPosition);
                if (viewType == 2) {
                    int left = view.getLeft() + dividerLeftInset;
                    // The lower segment ends at the bottom of the gap below and is three fifths of
                    // dividerHeight tall. With 50 it spans 30px, and with the upper segment it
                    // covers 50.
                    int top = view.getBottom() + offset.bottom - (3 * dividerHeight / 5);
                    int right = left + divider.getIntrinsicWidth();
                    int bottom = view.getBottom() + offset.bottom;

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
        }

        canvas.restore();
    }

    /**
     * Nothing is drawn over the rows.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, View view, ItemPosition position, int orientation) {

    }
}
