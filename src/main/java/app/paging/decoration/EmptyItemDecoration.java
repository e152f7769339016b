/*
 * Implements every DecorationCallback hook as a no-op, so items get no offset and nothing is
 * drawn. The decoration leaves item layout and appearance unchanged.
 */
package app.paging.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyItemDecoration implements DecorationCallback
{
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, View child, ItemPosition position, int orientation)
    {

    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView parent, View child, ItemPosition position, int orientation)
    {

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, View child, ItemPosition position, int orientation)
    {

    }
}
