/*
 * Follows the slide-out of a floating action button for ScrollAwareFABBehavior, setting the
 * behavior's shared animating flag while the slide runs and clearing it when it ends or is
 * cancelled.
 */
package android.ui.design.widget;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

class FabAnimationListener implements ViewPropertyAnimatorListener {

    final ScrollAwareFABBehavior behavior;

    FabAnimationListener(ScrollAwareFABBehavior behavior) {

        this.behavior = behavior;
    }

    @Override
    public void onAnimationCancel(View v) {

        behavior.animating = false;
    }

    @Override
    public void onAnimationEnd(View v) {

        behavior.animating = false;
        // Only a finished slide hides the button, so a cancelled one leaves it visible.
        v.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(View v) {

        behavior.animating = true;
    }
}
