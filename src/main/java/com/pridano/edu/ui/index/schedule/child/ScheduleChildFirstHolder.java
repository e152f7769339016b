/*
 * Shows one ScheduleCourse in the item_schedule layout by writing only its course name; the base
 * holder's bind runs first.
 */
package com.pridano.edu.ui.index.schedule.child;

import android.content.Context;
import android.edu.business.domain.ScheduleCourse;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.ui.index.schedule.ScheduleAdapter;

/**
 * 课程第一列holder
 */

public class ScheduleChildFirstHolder extends ScheduleAdapter.ScheduleViewHolder<ScheduleChildFirstItem> {

    TextView clazzName;

    public ScheduleChildFirstHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_schedule);
    }

    @Override
    public void bind(final ScheduleChildFirstItem item) {
        super.bind(item);
        ScheduleCourse course = item.course;

        // Needs item.course to be non-null and clazzName to be set by the view binding, or this
        // throws.
        clazzName.setText(course.courseName);
    }
}
