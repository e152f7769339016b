/*
 * Lets this RecyclerView decide, from each drag's direction, whether its parent may take over the
 * touch stream. On press it blocks parent interception and records the start point. On each move
 * it compares the horizontal and vertical distance from that point. The block is kept only for a
 * mainly rightward drag and released otherwise, and every event still reaches normal RecyclerView
 * dispatch.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GalleryRecyclerView extends RecyclerView {
    /**
     * Press point, reset on each ACTION_DOWN; every move is measured from here, not from the
     * previous move.
     */
    private float startX, startY;

    public GalleryRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 请求父容器不要拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                startX = ev.getX();
                startY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float endX = ev.getX();
                float endY = ev.getY();

                float distanceX = endX - startX;
                float distanceY = endY - startY;

                // Example: press at (100,50), move to (160,70): dx 60 beats dy 20 and is positive,
                // so the parent stays blocked.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {  // 水平方向
                    if (distanceX > 0) {  // 手势向右
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {  // 手势向左
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else { // 竖直方向
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
