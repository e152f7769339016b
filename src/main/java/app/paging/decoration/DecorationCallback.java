/*
 * Per-child hooks for drawing under an item, reserving its offsets and drawing over it. Each hook
 * gets the child's ItemPosition and the layout orientation.
 */
package app.paging.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface DecorationCallback
{
    void onDraw(Canvas canvas, RecyclerView parent, View child, ItemPosition position, int orientation);
    void getItemOffsets(Rect outRect, RecyclerView parent, View child, ItemPosition position, int orientation);
    void onDrawOver(Canvas canvas, RecyclerView parent, View child, ItemPosition position, int orientation);
}
