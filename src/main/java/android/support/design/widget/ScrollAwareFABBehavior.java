/*
 * A CoordinatorLayout behavior that hides a FloatingActionButton when content scrolls one way and
 * brings it back when it scrolls the other way. onStartNestedScroll opts into vertical scrolls.
 * onNestedScroll then picks animateOut or animateIn from the sign of dyConsumed and the button's
 * current visibility. On API 14 and above, both methods run a ViewCompat animation with a shared
 * interpolator; below that they fall back to hide and show. isAnimating keeps a second exit
 * animation from starting while one runs.
 */
package android.support.design.widget;

import android.content.Context;
import android.os.Build;
import android.support.core.FabInterpolator;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    private static final Interpolator interpolator = new FabInterpolator();

    /**
     * Set and cleared only by the exit animation's listener callbacks.
     */
    private boolean isAnimating = false;

    public ScrollAwareFABBehavior() {
        super();
    }

    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepting every purely vertical scroll makes sure onNestedScroll is delivered; other
        // axes defer to super.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // The visibility check keeps a hidden button from being animated out again and a visible
        // one from being animated in again. For example, a scroll consuming 20 px while the button
        // is visible starts the exit.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            animateOut(child);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            animateIn(child);
        }
    }

    private void animateOut(final FloatingActionButton button) {
        if (Build.VERSION.SDK_INT >= 14) {
            if (!isAnimating) {
                // The value passed is the height plus the bottom margin, e.g. 56 px plus a 16 px
                // margin gives 72.
                ViewCompat.animate(button).c(button.getHeight() + getBottomMargin(button)).setInterpolator(interpolator).withLayer().setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void c(View view) {
                        isAnimating = true;
                    }

                    @Override
                    public void f(View view) {
                        isAnimating = false;
                    }

                    @Override
                    public void d(View view) {
                        isAnimating = false;
                        // Marking the view GONE lets onNestedScroll's visibility check send the
                        // next opposite scroll to animateIn.
                        view.setVisibility(View.GONE);
                    }
                }).start();
            }
        } else {
            button.hide();
        }
    }

    private void animateIn(FloatingActionButton button) {
        if (Build.VERSION.SDK_INT >= 14) {
            // Visibility is restored before animating. The null listener replaces the exit
            // listener, so its callbacks, including the one that sets GONE, do not run for this
            // animation.
            button.setVisibility(View.VISIBLE);
            ViewCompat.animate(button).c(0.0F).setInterpolator(interpolator).withLayer().setListener((ViewPropertyAnimatorListener) null).start();
        } else {
            button.show();
        }
    }

    private int getBottomMargin(View view) {
        // Stays 0 when the layout params carry no margins.
        int bottomMargin = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return bottomMargin;
    }
}
