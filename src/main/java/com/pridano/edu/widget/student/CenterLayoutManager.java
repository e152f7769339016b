/*
 * Scrolls a RecyclerView smoothly so that the target item ends up centered in the visible area
 * rather than just brought into view. The smoothScrollToPosition override builds a
 * CenterSmoothScroller for each request and hands it to the layout manager. The scroller's offset
 * calculation centers the item.
 */
package com.pridano.edu.widget.student;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }
    private static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            int boxCenter = (boxEnd - boxStart) / 2 + boxStart;
            int viewCenter = (viewEnd - viewStart) / 2 + viewStart;
            // Returns the shift that puts the view's center on the box's center. For example, box
            // 0..1000 and view 100..300 give centers 500 and 200, so the result is 300.
            return boxCenter - viewCenter;
        }
    }
}
