/*
 * Reserves space after each child and draws a Drawable divider into it. The divider goes below the
 * child in vertical lists and to its right in horizontal ones. onDraw gets the divider's thickness
 * from getItemOffsets, so the drawn size always matches the reserved space. The item at the bottom
 * or right edge gets no divider unless showLastDivider is set. Instances come only from Builder,
 * and a missing divider falls back to the theme's list view divider.
 */
package app.paging.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

public class DividerItemDecoration implements DecorationCallback
{
    private final Drawable divider;
    private final int startInset;
    private final int endInset;
    private final boolean showLastDivider;
    /**
     * Attribute set read from the theme. The divider's index in it is found by binary search.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.divider
    };

    static
    {
        // binarySearch in the constructor needs a sorted array
        Arrays.sort(ATTRS);
    }

    private final Context context;

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, View child, ItemPosition position, int orientation)
    {
        // Paired with restore at the end, so any canvas state change inside stays local to this
        // child.
        canvas.save();
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                child.getLayoutParams();
        Rect rect = new Rect();
        // A hidden last divider yields a zero offset here, so its bounds have zero height or
        // width.
        getItemOffsets(rect, parent, child, position, orientation);
        // Any orientation value other than VERTICAL or HORIZONTAL draws nothing.
        switch (orientation)
        {
            case LinearLayoutManager.VERTICAL:
                final int left = child.getLeft();
                // Example: bottom 100, bottomMargin 8 and translationY 0 give a top of 108. With a
                // divider 2 pixels high, it spans 108 to 110. Adding the translation keeps the
                // divider attached to an animating child.
                final int top = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                final int right = child.getRight();
                final int bottom = top + rect.bottom;
                // In vertical lists the insets shorten the divider from the left and right.
                divider.setBounds(left + startInset, top, right - endInset, bottom);
                divider.draw(canvas);
                break;
            case LinearLayoutManager.HORIZONTAL:
                final int left1 = child.getRight() + params.rightMargin +
                        Math.round(ViewCompat.getTranslationX(child));
                final int top1 = child.getTop();
                final int right1 = left1 + rect.right;
                final int bottom1 = child.getBottom();
                // In horizontal lists the insets shorten the divider from the top and bottom.
                divider.setBounds(left1, top1 + startInset, right1, bottom1 - endInset);
                divider.draw(canvas);
                break;
        }

        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView parent, View child, ItemPosition position, int orientation)
    {
        switch (orientation)
        {
            case LinearLayoutManager.VERTICAL:
                // Only the bottom side gets space, equal to the divider's intrinsic height.
                outRect.set(
                        0,
                        0,
                        0,
                        position.atBottom && !showLastDivider ? 0 : divider.getIntrinsicHeight());
                break;
            case LinearLayoutManager.HORIZONTAL:
                outRect.set(
                        0,
                        0,
                        position.atRight && !showLastDivider ? 0 : divider.getIntrinsicWidth(),
                        0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, View child, ItemPosition position, int orientation)
    {

    }

    /**
     * Private, so construction goes through Builder.
     */
    private DividerItemDecoration(Context context, Drawable divider, int startInset, int endInset, boolean showLastDivider)
    {
        this.context = context;
        if (divider == null)
        {
            // No divider was supplied, so it is read from the theme's default list view style.
            TypedArray array = context.obtainStyledAttributes(null, ATTRS, android.R.attr.listViewStyle, 0);
            int index = Arrays.binarySearch(ATTRS, android.R.attr.divider);
            divider = array.getDrawable(index);
            // The TypedArray must be recycled after reading and must not be used after this.
            array.recycle();
        }
        this.divider = divider;
        this.startInset = startInset;
        this.endInset = endInset;
        this.showLastDivider = showLastDivider;
    }

    public static class Builder
    {
        private Context context;
        private Drawable divider;
        private int startInset;
        private int endInset;
        /**
         * Defaults to false, so the edge item gets no divider or space.
         */
        private boolean showLastDivider = false;

        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder setDivider(Drawable divider)
        {
            this.divider = divider;
            return this;
        }

        public Builder setDividerResource(int dividerRes)
        {
            // Loads the drawable from the context's resources at once, replacing any earlier
            // setDivider value.
            this.divider = this.context.getResources().getDrawable(dividerRes);
            return this;
        }

        public Builder setStartInset(int startInset)
        {
            this.startInset = startInset;
            return this;
        }

        public Builder setShowLastDivider(boolean showLastDivider)
        {
            this.showLastDivider = showLastDivider;
            return this;
        }

        public DividerItemDecoration build()
        {
            // Fields that were never set pass their defaults: a null divider, zero insets, and
            // false.
            return new DividerItemDecoration(context, this.divider, this.startInset, this.endInset, this.showLastDivider);
        }
    }


}
