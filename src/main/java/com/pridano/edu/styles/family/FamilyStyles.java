/*
 * Reads the familyStyles array of style resources into FamilyStyle objects keyed 0 to n-1 in array
 * order, so callers can walk the SparseArray like a list.
 */
package com.pridano.edu.styles.family;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;

import com.pridano.edu.R;

/**
 * The relationships of the familyStyles array, keyed by their position in it.
 */
public class FamilyStyles {
    private final SparseArray<FamilyStyle> families = new SparseArray<>();

    private FamilyStyles(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.familyStyles);
        for (int i = 0; i < array.length(); i++) {
            TypedArray a = context.obtainStyledAttributes(array.getResourceId(i, 0), R.styleable.FamilyStyle);
            FamilyStyle style = new FamilyStyle();
            // getString gives null when the style has no alias.
            style.alias = a.getString(R.styleable.FamilyStyle_familyAlias);
            style.image = a.getResourceId(R.styleable.FamilyStyle_familyImage, 0);
            // A missing type defaults to 0, whereas the calendar styles use -1.
            style.type = a.getInt(R.styleable.FamilyStyle_familyType, 0);
            a.recycle();
            families.put(i, style);
        }
        array.recycle();
    }

    public static FamilyStyles with(Context context) {
        return new FamilyStyles(context);
    }

    public SparseArray<FamilyStyle> getFamilies() {
        // Returns the internal SparseArray itself, so a caller's changes show up in later reads of
        // this instance.
        return families;
    }
}
