/*
 * Uses the same scheme as the attendance styles. Each tripStyles entry names a style resource, its
 * attributes are read into a TripStyle, and the result is stored under its tripType so getStyle
 * can look it up by the value of Trip.Type.
 */
package com.pridano.edu.styles.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.edu.business.domain.Trip;
import android.util.SparseArray;

import com.pridano.edu.R;

/**
 * Trip styles by event type, read from the tripStyles array.
 */
public class TripStyles {
    private final SparseArray<TripStyle> styles = new SparseArray<>();

    private TripStyles(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.tripStyles);
        for (int i = 0; i < array.length(); i++) {
            TypedArray a = context.obtainStyledAttributes(array.getResourceId(i, 0), R.styleable.TripStyle);
            TripStyle style = new TripStyle();
            style.type = a.getInt(R.styleable.TripStyle_tripType, -1);
            // textResId holds the tripBoard resource, which TripStyle's getter describes as the
            // board's background; it is 0 when the style has none.
            style.textResId = a.getResourceId(R.styleable.TripStyle_tripBoard, 0);
            // getText returns null for a title or subtitle that the style leaves out.
            style.title = a.getText(R.styleable.TripStyle_tripTitle);
            style.subtitle = a.getText(R.styleable.TripStyle_tripSubtitle);
            style.textColor = a.getColor(R.styleable.TripStyle_tripTextColor, 0);
            a.recycle();
            // A missing type lands under -1, and a duplicate type replaces the earlier style.
            styles.put(style.type, style);
        }
        array.recycle();
    }

    public static TripStyles with(Context context) {
        return new TripStyles(context);
    }

    public static TripStyles getInstance(Context context) {
        // Behaves the same as with: every call reads the resources afresh and returns a new
        // object, not a shared instance.
        return with(context);
    }

    /**
     * Null for a type without a style.
     */
    public TripStyle getStyle(Trip.Type type) {
        return type == null ? null : styles.get(type.getValue());
    }
}
