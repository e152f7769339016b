/*
 * Draws a divider drawable just below each title row of the review list, on top of the row
 * contents. The drawable and its left inset are resolved once, in the constructor, from resource
 * ids. Each draw pass looks only at the children currently attached.
 */
package com.pridano.edu.ui.counseling.review;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TitleDividerDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private Drawable mDivider;
    private int dividerInset;

    public TitleDividerDecoration(Context context, int drawableId, int insetId) {
        this.context = context;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // Pixel offset taken from a dimension resource and truncated to an int.
        dividerInset = context.getResources().getDimensionPixelOffset(insetId);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int left = parent.getPaddingLeft();
        // The divider spans the list's width inside its padding; the inset moves only the left
        // edge.
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            boolean ok = parent.getChildViewHolder(child) instanceof ReviewAdapter.TitleHolder;
            if (ok) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // translationY is added so the line follows the row while it animates. For
                // example, a bottom of 200 with margin 0 and translation 12.4 puts the divider's
                // top at 212.
                final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left + dividerInset, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
