/*
 * Draws a divider drawable under every visible child of a RecyclerView, spanning the list's width
 * inside its left and right padding. The drawable is loaded once in the constructor and redrawn
 * for each child on every draw pass.
 */
package com.pridano.edu.ui.homework.details;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 作业详情分割线
 */

public class DetailsDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded from the resource id given to the constructor; its intrinsic height sets the
     * thickness of each line.
     */
    private Drawable mDivider;

    public DetailsDividerDecoration(Context context, int dividerIds){
        mDivider = ContextCompat.getDrawable(context, dividerIds);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The top edge is the child's bottom plus its bottom margin and rounded vertical
            // translation, so the line follows a moving child: bottom 200, margin 4 and
            // translation 10.4 give a top of 214.
            int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
