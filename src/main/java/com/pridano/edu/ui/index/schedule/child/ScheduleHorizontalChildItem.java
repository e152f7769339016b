/*
 * Wraps one ScheduleCourse as a view-type-3 row item spanning one column, and gives
 * ScheduleHorizontalChildHolder the course type's marker icon and whether to show it.
 */
package com.pridano.edu.ui.index.schedule.child;

import android.edu.business.domain.ContentComparable;
import android.edu.business.domain.ScheduleCourse;

import com.pridano.edu.R;
import com.pridano.edu.ui.index.schedule.ScheduleAdapter;

/**
 * 横屏课程表item
 */

public class ScheduleHorizontalChildItem implements ScheduleAdapter.ScheduleRowItem {

    ScheduleCourse course;

    public ScheduleHorizontalChildItem(ScheduleCourse course) {
        this.course = course;
    }

    @Override
    public boolean areContentEqual(ContentComparable newItem) {
        // Returns false in every case, so items always count as changed content.
        return false;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }

    int getIconResId() {
        int resId = 0;
        // Course type 1 maps to the orange shape and type 2 to the green one; other types return
        // 0.
        switch (course.courseType) {
            case 1:
                resId = R.drawable.shape_round_rect_orange;
                break;
            case 2:
                resId = R.drawable.shape_round_rect_green;
                break;
        }
        return resId;
    }

    boolean shouldShowIcon() {
        // Any nonzero type shows the icon, including types without a mapped resource.
        return course.courseType != 0;
    }
}
