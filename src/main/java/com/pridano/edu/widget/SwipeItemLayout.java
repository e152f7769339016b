/*
 * Swipe-to-reveal row built on SwipeMenuLayout, plus a RecyclerView touch listener that closes
 * open rows. An open row is recognized by a non-zero horizontal scroll, and close resets that
 * scroll, so the listener and the row share the scroll offset as their only state.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * List row whose first child is the content and whose other children are a menu that a
 * horizontal swipe reveals.
 */
public class SwipeItemLayout extends SwipeMenuLayout {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a deletable row can be swiped open.
     */
    public void setDelete(boolean delete) {
        setSwipeEnable(delete);
    }

    public void close() {
        // Snaps the content back at once, which makes getScrollX return 0 for the listener.
        scrollTo(0, 0);
    }

    /**
     * Depth-first search that returns the first SwipeItemLayout in the view or its descendants, or
     * null; for example, a row wrapped in a FrameLayout is still found.
     */
    static SwipeItemLayout find(View view) {
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout row = find(group.getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Closes the open row of a list as soon as a touch starts outside it, so one menu at most
     * stays open.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Reused for every hit test, to avoid allocating during touch handling.
         */
        private final Rect frame = new Rect();

        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View child = rv.getChildAt(i);
                    SwipeItemLayout row = find(child);
                    if (row != null && row.getScrollX() != 0) {
                        child.getHitRect(frame);
                        // The hit rect is the child's bounds in RecyclerView coordinates, the same
                        // as the event's x and y, so a touch inside the open row leaves it open.
                        if (!frame.contains((int) e.getX(), (int) e.getY())) {
                            row.close();
                        }
                    }
                }
            }
            // Always false, so the RecyclerView never takes the gesture and the touch continues to
            // its children.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
