/*
 * Maps approval status codes to ApprovalStyle objects read from the leaveApprovalStyles array
 * resource. Each entry points at a style whose LeaveDetails attributes give the tag background,
 * text color and status. Loading happens eagerly in the constructor, so every with() call re-reads
 * all styles and returns an independent loader.
 */
package com.pridano.edu.leave.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;

import com.pridano.edu.R;

public class ApprovalStyleLoader {
    private Context context;

    /* 按审批状态索引的样式 */
    private SparseArray <ApprovalStyle> approvalStyles;

    private ApprovalStyleLoader(Context ctx) {
        this.approvalStyles = new SparseArray <> ();

        this.context = ctx;

        loadStyles();
    }

    private void loadStyles() {
        // 审批状态样式数组资源
        TypedArray array = context.getResources().obtainTypedArray(R.array.leaveApprovalStyles);
        int styleId;
        TypedArray array1;
        int index0;
        ApprovalStyle style;
        for (int i = 0; i < array.length(); i++) {
            styleId = array.getResourceId(i, 0);
            style = new ApprovalStyle();
            array1 = context.obtainStyledAttributes(styleId, R.styleable.LeaveDetails);
            for (int j = 0; j < array1.length(); j++) {
                index0 = array1.getIndex(j);

                // Case numbers are attribute positions within R.styleable.LeaveDetails.
                switch (index0) {
                    case 0:
                        style.setTagBackground(array1.getResourceId(index0, 0));

                        break;
                    case 1:
                        style.setTextColor(array1.getColorStateList(index0));

                        break;
                    case 2:
                        style.setApprovedStatus(array1.getInt(index0, 0));

                        break;
                    default:
                        break;

                }

            }
            // 属性全部读取后再注册
            if (style.getApprovedStatus() != -1) approvalStyles.put(style.getApprovedStatus(), style);

            // Each per-style TypedArray is recycled once its values are copied into the style
            // object; the outer array is recycled after the loop.
            array1.recycle();

        }

        array.recycle();

    }

    public static synchronized ApprovalStyleLoader with(Context ctx) {
        return new ApprovalStyleLoader(ctx);
    }

    /* 获取对应状态的样式 */
    public synchronized ApprovalStyle get(int approvedStatus) {
        // Looks up the exact status first; a missing status falls back to the style at key 0,
        // which is null when no style declares status 0.
        ApprovalStyle style = approvalStyles.get(approvedStatus);

        //默认值
        if (style == null) style = approvalStyles.get(0);

        return style;
    }

}
