/*
 * A NestedScrollView whose height can be capped. When maxHeight is positive, measuring passes an
 * AT_MOST spec of that size, so the view grows with its content up to the cap and scrolls beyond
 * it. The default of -1, or any value of zero or less, passes the parent's height spec through
 * unchanged.
 */
package com.pridano.edu.ui.counseling.review;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class DialogScrollView extends NestedScrollView {
    private int maxHeight = -1;

    public DialogScrollView(Context context) {
        super(context);
    }

    public DialogScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * 自定义滚动布局使用dp设置最大高度
     */
    public void setMaxHeightDensity(int dp) {
        // Converts dp to pixels by the display density, truncating the result; for example, 200 dp
        // at density 2.0 gives 400 px.
        this.maxHeight= (int) (dp*getContext().getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When a cap is set, it replaces the parent's height spec entirely, even an exact one.
        int newHeightMeasureSpec = maxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) :
                heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
