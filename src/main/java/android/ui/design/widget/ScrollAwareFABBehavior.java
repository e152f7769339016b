/*
 * Hides a floating action button when the content scrolls down inside a CoordinatorLayout and
 * brings it back when it scrolls up. onNestedScroll picks hide or show from the sign of dyConsumed
 * and the button's visibility. The animating flag is shared with FabAnimationListener, which sets
 * and clears it, so a running slide-out is not restarted.
 */
package android.ui.design.widget;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    private static final Interpolator interpolator = new android.support.v4.view.animation.FastOutSlowInInterpolator();
    /**
     * Written by FabAnimationListener and true from the start of a slide-out until it ends or is
     * cancelled.
     */
    boolean animating = false;

    public ScrollAwareFABBehavior() {
    }

    /**
     * The Context and AttributeSet form lets the behavior be named in layout XML, and both
     * arguments are ignored.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts a purely vertical nested scroll and otherwise defers to the base behavior.
        return nestedScrollAxes == coordinatorLayout.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    // Slides the FAB down below its bottom edge; before API 14 it is simply hidden
    private void animateOut(FloatingActionButton button) {
        if (Build.VERSION.SDK_INT >= 14) {
            if(!animating) {
                ViewPropertyAnimatorCompat anim = ViewCompat.animate(button);
                // The shift is the button's height plus its bottom margin, so a 56 px button with
                // a 16 px margin moves 72 px down.
                anim.translationY(button.getHeight() + getBottomMargin(button));
                anim.setInterpolator(interpolator);
                anim.withLayer();
                // The listener sets the button GONE once the slide ends, which is what lets a
                // later upward scroll see it as not visible.
                anim.setListener(new FabAnimationListener(this));
                anim.start();
            }
        } else {
            button.hide();
        }
    }

    // Makes the FAB visible and slides it back into place; before API 14 it is simply shown
    private void animateIn(FloatingActionButton button) {
        if (Build.VERSION.SDK_INT >= 14) {
            // The slide-out left the button GONE, so it must be made visible before it can slide
            // back.
            button.setVisibility(View.VISIBLE);
            ViewPropertyAnimatorCompat anim = ViewCompat.animate(button);
            anim.translationY(0);
            anim.setInterpolator(interpolator);
            anim.withLayer();
            // Clears the listener left by animateOut so that ending this slide-in does not set the
            // button GONE again.
            anim.setListener(null);
            anim.start();
        } else {
            button.show();
        }
    }

    private int getBottomMargin(View v) {

        // Only MarginLayoutParams carry a bottom margin, and any other params count as zero.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        int bottomMargin = 0;

        if (params instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) params).bottomMargin;
        }

        return bottomMargin;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            // User scrolled down and the FAB is currently visible -> hide the FAB
            animateOut(child);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // User scrolled up and the FAB is currently not visible -> show the FAB
            animateIn(child);
        }
    }
}
