/*
 * Divider decoration for the invite list, added through the composite decoration built in
 * InviteFragment. For index 1, getItemOffsets reserves the divider's intrinsic height below rows
 * of view type 1. onDraw then recomputes that offset and draws the divider in the reserved strip,
 * inset on both sides. Other index values reserve and draw nothing.
 */
package com.pridano.edu.ui.invite;

import app.paging.decoration.DecorationCallback;
import app.paging.decoration.ItemPosition;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.pridano.edu.R;

public class InviteItemDecoration implements DecorationCallback {
    private final Drawable divider;
    /**
     * Kept for reading the inset dimension each time onDraw runs.
     */
    private Context context;

    public InviteItemDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.icon_divider);
        this.context = context;
    }

    /**
     * getDimensionPixelOffset truncates the dimension to whole pixels, and the same inset is used
     * on both ends.
     */
    private int getDividerInset() {
        return context.getResources().getDimensionPixelOffset(R.dimen.invite_divider_height);
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView parent, View child, ItemPosition p, int index) {
        // Only index 1 sets an offset; every other index leaves outRect as it was passed in.
        switch (index) {
            case 0:
                break;

            case 1: {
                // Only items of view type 1 get a divider below.
                int position = parent.getChildAdapterPosition(child);
                int viewType = parent.getAdapter().getItemViewType(position);
                if (viewType == 1) {
                    // Example: a divider 2 px tall gives outRect (0, 0, 0, 2), pushing the next
                    // row 2 px down.
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, View child, ItemPosition p, int index) {
        // Saving and restoring the canvas returns it to the next decoration in the state it
        // arrived in.
        c.save();
        // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast holds for
        // RecyclerView children.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

        Rect bounds = new Rect();
        // Recomputing the offset makes the drawn height equal the space getItemOffsets reserved.
        // bounds.bottom stays 0 unless index is 1 and the row is type 1.
        getItemOffsets(bounds, parent, child, p, index);

        switch (index) {
            case 0:
                break;

            case 1: {
                int position = parent.getChildAdapterPosition(child);
                int viewType = parent.getAdapter().getItemViewType(position);
                if (viewType == 1) {
                    int left = child.getLeft() + getDividerInset();
                    int right = child.getRight() - getDividerInset();
                    // Following translationY keeps the divider under a row while it animates.
                    // Example: child bottom 200, margin 0, translation 0, a 2 px divider and inset
                    // 16 give the bounds (left+16, 200, right-16, 202).
                    int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                    int bottom = top + bounds.bottom;
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                break;
            }

            default:
                break;

        }
        c.restore();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, View child, ItemPosition p, int index) {

    }

}
