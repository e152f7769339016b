/*
 * Builds a record-type-to-RecordStyle map from the leaveRecordStyles array resource when
 * constructed. It reads each referenced style's LeaveRecord attributes for type, tag background
 * and text color. Each with() call constructs and loads a new loader. get() then answers lookups
 * from that map, falling back to the type-0 style.
 */
package com.pridano.edu.leave.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;

import com.pridano.edu.R;

public class RecordStyleLoader {
    private final Context             mContext;
    /* 注册休假，销假 */
    private final SparseArray <RecordStyle> recordStyles;

    private RecordStyleLoader(Context ctx) {
        this.mContext = ctx;

        this.recordStyles = new SparseArray <> ();

        loadStyles();
    }

    /* 读取Style */
    private void loadStyles() {
        // 记录样式数组资源
        TypedArray array = mContext.getResources().obtainTypedArray(R.array.leaveRecordStyles);
        int styleId;
        TypedArray array1;
        int index0;
        RecordStyle style;
        for (int i = 0; i < array.length(); i++) {
            styleId = array.getResourceId(i, 0);

            // 休假，销假
            array1 = mContext.obtainStyledAttributes(styleId, R.styleable.LeaveRecord);

            style = new RecordStyle();

            for (int j = 0; j < array1.length(); j++) {
                index0 = array1.getIndex(j);

                // Case numbers are attribute positions within R.styleable.LeaveRecord; the order
                // of the cases does not matter because each index sets one field.
                switch (index0) {
                    // 类型
                    case 2:
                        // If the attribute resolves to no value, the -1 default applies and the
                        // register step below skips this style.
                        style.setRecordType(array1.getInt(index0, -1));

                        break;
                    // 标签背景
                    case 0:
                        style.setTagBackground(array1.getResourceId(index0, 0));

                        break;
                    // 文字颜色
                    case 1:
                        style.setTextColor(array1.getColorStateList(index0));

                        break;
                    default:
                        break;

                }

            }
            // 注册
            if (style.getRecordType() != -1) recordStyles.put(style.getRecordType(), style);

            array1.recycle();

        }

        array.recycle();
    }

    public synchronized static RecordStyleLoader with(Context context) {
        return new RecordStyleLoader(context);
    }

    /* 获取样式 */
    public synchronized RecordStyle get(int recordType) {
        // With only types 0 and 1 registered, get(5) returns the type-0 style.
        RecordStyle style = recordStyles.get(recordType);

        if (style == null) style = recordStyles.get(0);

        return style;
    }

}
