/*
 * A touch listener tied to a MultipleRefreshLayout that consumes every touch event by returning
 * true, so the view's own onTouchEvent never runs.
 */
package android.ui.multiple;

import android.view.MotionEvent;
import android.view.View;

class RefreshTouchListener implements View.OnTouchListener {

    final MultipleRefreshLayout refreshLayout;

    RefreshTouchListener(MultipleRefreshLayout refreshLayout) {

        this.refreshLayout = refreshLayout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return true;
    }
}
