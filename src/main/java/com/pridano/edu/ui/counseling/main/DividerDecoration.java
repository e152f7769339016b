/*
 * Draws a divider under a row only when both that row and the next attached row are ReviewHolder
 * rows. A run of reviews is therefore divided internally but gets no divider after its last row.
 * The divider is painted in onDrawOver on top of the children, and no space is reserved for it
 * through item offsets, so it covers the top of the row below.
 */
package com.pridano.edu.ui.counseling.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridano.edu.ui.counseling.main.review.ReviewHolder;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    private Drawable mDivider;

    private int dividerInset;

    public DividerDecoration(Context context, int drawableId, int dimenId) {
        this.context = context;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // Pixel offset trimmed from the divider's left edge only; the right edge follows the
        // list's padding.
        dividerInset = context.getResources().getDimensionPixelOffset(dimenId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Example: width 1080, zero padding and a 48px inset give a divider running from x = 48 to
        // x = 1080.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder temp = parent.getChildViewHolder(child);
            RecyclerView.ViewHolder next = null;
            // The last attached child has no next row, so it never gets a divider. Neighbours are
            // compared by child index, not by adapter position.
            if (i + 1 < childCount)
                next = parent.getChildViewHolder(parent.getChildAt(i + 1));

            if ((temp instanceof ReviewHolder) && (next instanceof ReviewHolder)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adds translationY so the divider moves with a row while item animations shift
                // it.
                int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left + dividerInset, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
