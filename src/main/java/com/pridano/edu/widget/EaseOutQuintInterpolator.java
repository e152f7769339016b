/*
 * Eases out along a quintic curve, 1 + (t - 1)^5, so 0 gives 0, 0.5 gives 0.96875 and 1 gives 1.
 */
package com.pridano.edu.widget;

import android.view.animation.Interpolator;

/**
 * 缓慢放下。
 */
final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        final float t = input - 1.0f;
        return 1.0f + t * t * t * t * t;
    }
}
