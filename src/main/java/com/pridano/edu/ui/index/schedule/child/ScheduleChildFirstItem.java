/*
 * Wraps one ScheduleCourse as a schedule row item that reports view type 1 and a span of one
 * column; ScheduleChildFirstHolder reads its course field.
 */
package com.pridano.edu.ui.index.schedule.child;

import android.edu.business.domain.ContentComparable;
import android.edu.business.domain.ScheduleCourse;

import com.pridano.edu.ui.index.schedule.ScheduleAdapter;

/**
 * 课程第一列item
 */

public class ScheduleChildFirstItem implements ScheduleAdapter.ScheduleRowItem {

    ScheduleCourse course;

    public ScheduleChildFirstItem(ScheduleCourse course) {
        this.course = course;
    }

    @Override
    public boolean areContentEqual(ContentComparable newItem) {
        // Always false, so any content comparison reports this item as changed.
        return false;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }
}
