/*
 * Combines several DecorationCallbacks into one RecyclerView item decoration. For each child it
 * finds the adapter position, builds an ItemPosition telling which edges of the list the item
 * touches, reads the orientation, and calls the matching callbacks. getItemOffsets sums the
 * offsets from every callback. onDraw and onDrawOver share one child loop, with a flag choosing
 * which callback method runs. Instances come only from ImageLoaderBuilder.
 */
package app.paging.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the per-item {@link DecorationCallback}s: works out each child's {@link ItemPosition} and
 * the list orientation, then hands both to every callback. Callbacks added for view types replace
 * the general ones for items of those types. Offsets of several callbacks add up.
 */
public class CompositeItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * General callbacks, used for any item whose view type has no entry in typeDecorations.
     */
    private final List<DecorationCallback> decorations;
    private final SparseArray<List<DecorationCallback>> typeDecorations;
    /**
     * Scratch rect reused for every callback, so each item's offsets are summed without
     * allocating.
     */
    private final Rect rect = new Rect();

    private CompositeItemDecoration(List<DecorationCallback> decorations, SparseArray<List<DecorationCallback>> typeDecorations)
    {
        this.decorations = decorations;
        this.typeDecorations = typeDecorations;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Starts from zero so that only the callbacks' sums end up in outRect. An item with no
        // adapter position gets no offset at all.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION)
        {
            return;
        }
        // Uses the state's item count, so the last-item check follows the count the layout is
        // working with.
        ItemPosition itemPosition = itemPosition(parent, position, state.getItemCount());
        int orientation = orientation(parent);
        for (DecorationCallback decoration : decorationsFor(parent, position))
        {
            // Each callback starts from an empty rect and sets only its own share. For example,
            // two callbacks giving top 4 and top 8 yield top 12.
            rect.set(0, 0, 0, 0);
            decoration.getItemOffsets(rect, parent, view, itemPosition, orientation);
            outRect.left += rect.left;
            outRect.top += rect.top;
            outRect.right += rect.right;
            outRect.bottom += rect.bottom;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        draw(canvas, parent, state, false);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        draw(canvas, parent, state, true);
    }

    private void draw(Canvas canvas, RecyclerView parent, RecyclerView.State state, boolean over)
    {
        int orientation = orientation(parent);
        // Only attached children are drawn. Children without an adapter position are skipped, as
        // in getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION)
            {
                continue;
            }
            ItemPosition itemPosition = itemPosition(parent, position, state.getItemCount());
            for (DecorationCallback decoration : decorationsFor(parent, position))
            {
                if (over)
                {
                    decoration.onDrawOver(canvas, parent, child, itemPosition, orientation);
                }
                else
                {
                    decoration.onDraw(canvas, parent, child, itemPosition, orientation);
                }
            }
        }
    }

    /**
     * Type-specific callbacks replace the general list rather than adding to it. An item whose
     * type has no entry gets the general list, and so does every item while no adapter is set.
     */
    private List<DecorationCallback> decorationsFor(RecyclerView parent, int position)
    {
        if (typeDecorations.size() > 0 && parent.getAdapter() != null)
        {
            List<DecorationCallback> forType = typeDecorations.get(parent.getAdapter().getItemViewType(position));
            if (forType != null)
            {
                return forType;
            }
        }
        return decorations;
    }

    /**
     * Any layout manager that is not a LinearLayoutManager is treated as vertical.
     * GridLayoutManager is a LinearLayoutManager, so a grid reports its real orientation.
     */
    private static int orientation(RecyclerView parent)
    {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).getOrientation()
                : LinearLayoutManager.VERTICAL;
    }

    /**
     * In a grid the spans lie across the orientation and the span groups along it; a linear list
     * is a grid of one span.
     */
    private static ItemPosition itemPosition(RecyclerView parent, int position, int itemCount)
    {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        // For a linear list every item is its own group. So first and last are just position 0 and
        // itemCount - 1, and start and end are both true.
        int group = position;
        int lastGroup = itemCount - 1;
        if (layoutManager instanceof GridLayoutManager)
        {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            group = lookup.getSpanGroupIndex(position, spanCount);
            // This is the group of the last item, so every item in that final row or column counts
            // as last. For example, with 3 spans and 7 single-span items, item 6 is alone in group
            // 2 and is last, while items 3 to 5 are not.
            lastGroup = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        boolean first = group == 0;
        boolean last = group == lastGroup;
        boolean start = spanIndex == 0;
        // An item is at the end when it reaches the last span. With 3 spans, an item at span index
        // 1 with size 2 ends at 3 and counts as end.
        boolean end = spanIndex + spanSize >= spanCount;
        // Horizontal lists get the same four flags in swapped order. There the groups run left to
        // right and the spans top to bottom, and the swap keeps each flag on the same screen edge
        // as in the vertical case.
        if (orientation(parent) == LinearLayoutManager.HORIZONTAL)
        {
            return new ItemPosition(start, first, end, last);
        }
        return new ItemPosition(first, start, last, end);
    }

    /**
     * Collects general and per-type callbacks. build copies the general list and clones the type
     * map.
     */
    public static class ImageLoaderBuilder
    {
        private final List<DecorationCallback> decorations = new ArrayList<>();
        private final SparseArray<List<DecorationCallback>> typeDecorations = new SparseArray<>();

        public ImageLoaderBuilder(Context context)
        {
        }

        public ImageLoaderBuilder add(DecorationCallback decoration)
        {
            // Callbacks are asked for offsets and drawn in the order they were added.
            decorations.add(decoration);
            return this;
        }

        /**
         * For the items whose view type lies from firstType to lastType, both included.
         */
        public ImageLoaderBuilder addForTypes(int firstType, int lastType, DecorationCallback decoration)
        {
            // The range is inclusive, and nothing is added when firstType is greater than
            // lastType. A callback added for types 2 to 4 goes into three separate lists, after
            // any callbacks added earlier for those types.
            for (int type = firstType; type <= lastType; type++)
            {
                List<DecorationCallback> forType = typeDecorations.get(type);
                if (forType == null)
                {
                    forType = new ArrayList<>();
                    typeDecorations.put(type, forType);
                }
                forType.add(decoration);
            }
            return this;
        }

        public CompositeItemDecoration build()
        {
            return new CompositeItemDecoration(new ArrayList<>(decorations), typeDecorations.clone());
        }
    }
}
