/*
 * Reads the leaveTypeStyles array resource once per loader, in the constructor, turning each
 * referenced style's LeaveType attributes into a TypeStyle keyed by leave type. get() returns the
 * style for a leave type, or the one registered under 0. with() always builds a new loader, so
 * each call re-reads the resources.
 */
package com.pridano.edu.leave.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;

import com.pridano.edu.R;

public class TypeStyleLoader {
    private final Context              mContext;
    /* 休假类型 */
    private final SparseArray <TypeStyle> typeStyles;

    private TypeStyleLoader(Context ctx) {
        this.mContext = ctx;

        this.typeStyles = new SparseArray <> ();

        loadStyles();
    }

    /* 读取Style */
    private void loadStyles() {
        // 休假类型样式数组资源
        TypedArray array = mContext.getResources().obtainTypedArray(R.array.leaveTypeStyles);
        int styleId;
        TypedArray array1;
        int index0;
        TypeStyle style;
        for (int i = 0; i < array.length(); i++) {
            styleId = array.getResourceId(i, 0);

            array1 = mContext.obtainStyledAttributes(styleId, R.styleable.LeaveType);
            style = new TypeStyle();

            for (int j = 0; j < array1.length(); j++) {
                index0 = array1.getIndex(j);

                // Case numbers are attribute positions within R.styleable.LeaveType: label,
                // background, color, then type.
                switch (index0) {
                    case 0:
                        style.setContent(array1.getString(index0));

                        break;
                    case 1:
                        style.setTagBackground(array1.getResourceId(index0, 0));

                        break;
                    case 2:
                        style.setTextColor(array1.getColorStateList(index0));

                        break;
                    case 3:
                        style.setLeaveType(array1.getInt(index0, -1));

                        break;
                    default:
                        break;

                }

            }

            // Styles whose type reads as -1 are dropped; a repeated type replaces the style stored
            // earlier.
            if (style.getLeaveType() != -1) typeStyles.put(style.getLeaveType(), style);

            array1.recycle();

        }

        array.recycle();
    }

    public synchronized static TypeStyleLoader with(Context context) {
        return new TypeStyleLoader(context);
    }

    /* 获取对应类型样式 */
    public synchronized TypeStyle get(int leaveType) {
        // With types 0 and 1 registered, get(1) returns its own style and get(4) returns the
        // type-0 style; with no type-0 style, get(4) returns null.
        TypeStyle style = typeStyles.get(leaveType);

        if (style == null) style = typeStyles.get(0);

        return style;
    }

}
