/*
 * Each call to with reads the colour array again into a SparseArray keyed by array index, so a
 * status lookup is an index lookup. Nothing is cached between calls.
 */
package com.pridano.edu.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;

import com.pridano.edu.R;

/**
 * Reservation status colours, read from the reviewStatusColors array (index = status).
 */
public class ReviewStyles {
    private final SparseArray<ReviewStyle> styles = new SparseArray<>();

    private ReviewStyles(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.reviewStatusColors);
        for (int i = 0; i < array.length(); i++) {
            // An entry that does not resolve to a colour is stored as 0.
            styles.put(i, new ReviewStyle(array.getColor(i, 0)));
        }
        array.recycle();
    }

    public static ReviewStyles with(Context context) {
        return new ReviewStyles(context);
    }

    /**
     * An unknown status takes the style of status 0.
     */
    public ReviewStyle get(int status) {
        // If the array is empty, both lookups miss and null is returned.
        return styles.get(status, styles.get(0));
    }
}
