/*
 * Draws dividers over the filter list, but only under rows whose holders are single, time or
 * spacer holders from HomeworkFilterAdapter; subject, wide and footer rows get none. Spacer rows
 * get a line shifted right by an inset read from a dimension resource, and the other two kinds
 * span the full padded width. Both the drawable and the inset are resolved once in the
 * constructor.
 */
package com.pridano.edu.ui.homework.filter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 过滤界面分割线
 */

public class FilterDividerDecoration extends RecyclerView.ItemDecoration {
    // 分割线图片
    private Drawable mDivider;
    // 分割线左偏移
    private int indent;

    private Context context;

    /**
     *
     * @param context
     * @param dividerIds 分割线的图片
     * @param indentIds 分割线左偏移的dimen
     */
    public FilterDividerDecoration(Context context, int dividerIds, int indentIds){
        this.context = context;
        mDivider = ContextCompat.getDrawable(context, dividerIds);
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        indent = context.getResources().getDimensionPixelOffset(indentIds);
    }
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent,
                           RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // The holder's type decides both whether a line is drawn and where its left edge
            // starts.
            if(holder instanceof HomeworkFilterAdapter.SingleHolder
            || holder instanceof HomeworkFilterAdapter.TimeHolder
            || holder instanceof HomeworkFilterAdapter.SpacerHolder){

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                int bottom = top + mDivider.getIntrinsicHeight();
                if(holder instanceof HomeworkFilterAdapter.SpacerHolder){
                    // With left padding 16 and indent 24, a spacer row's line starts at x = 40,
                    // while single and time rows start at 16.
                    mDivider.setBounds(left + indent, top, right, bottom);
                }else {
                    mDivider.setBounds(left, top, right, bottom);
                }
                mDivider.draw(c);

            }
        }
    }
}
