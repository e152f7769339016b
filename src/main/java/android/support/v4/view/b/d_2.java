/*
 * Interpolator that linearly interpolates between evenly spaced samples in a float table, clamping
 * input at or beyond 0 and 1 to exactly 0 and 1.
 */
package android.support.v4.view.b;

import android.view.animation.Interpolator;

abstract class d_2 implements Interpolator {
    private final float[] mValues;
    private final float dH;

    protected d_2(float[] values) {
        this.mValues = values;
        this.dH = 1.0f / ((float) (this.mValues.length - 1));
    }

    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        // With 5 values the step is 0.25, and input 0.6 gives position 2, quantized 0.5 and
        // values[2] + (values[3] - values[2]) * 0.4; the min keeps position + 1 in range.
        int position = Math.min((int) (((float) (this.mValues.length - 1)) * input), this.mValues.length - 2);
        float quantized = ((float) position) * this.dH;
        return this.mValues[position] + ((this.mValues[position + 1] - this.mValues[position]) * ((input - quantized) / this.dH));
    }
}
