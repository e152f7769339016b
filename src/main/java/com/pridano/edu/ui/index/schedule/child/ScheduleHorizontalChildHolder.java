/*
 * Binds a ScheduleHorizontalChildItem into item_schedule_horizontal_child the same way
 * ScheduleChildHolder binds its item. An empty course name shows only the empty view; otherwise
 * the name, type icon and time are shown. A first-column course has no left margin.
 */
package com.pridano.edu.ui.index.schedule.child;

import android.content.Context;
import android.edu.business.domain.ScheduleCourse;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.ui.index.schedule.ScheduleAdapter;

/**
 * 横屏课程表信息栏holder
 */

public class ScheduleHorizontalChildHolder extends ScheduleAdapter.ScheduleViewHolder<ScheduleHorizontalChildItem> {
    /**
     * Needed at bind time for the time string and the margin dimension.
     */
    private final Context context;

    TextView clazzName;

    ImageView clazzIcon;

    View itemGroup;

    TextView clazzTime;

    TextView clazzEmpty;

    View clazzGroup;

    public ScheduleHorizontalChildHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_schedule_horizontal_child);
        this.context = context;
    }

    @Override
    public void bind(final ScheduleHorizontalChildItem item) {
        super.bind(item);
        ScheduleCourse course = item.course;
        String _clazzName = course.courseName;
        boolean isEmpty = TextUtils.isEmpty(_clazzName);
        // Each bind sets both groups' visibility because a recycled holder keeps its last state.
        clazzGroup.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        clazzEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        clazzName.setText(_clazzName);
        clazzIcon.setImageResource(item.getIconResId());
        clazzIcon.setVisibility(item.shouldShowIcon() ? View.VISIBLE : View.GONE);

        // Throws ArrayIndexOutOfBoundsException unless courseTime is a valid index into
        // ScheduleAdapter.chineseNumerals.
        clazzTime.setText(context.getString(R.string.clazz_time, ScheduleAdapter.chineseNumerals[course.courseTime]));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemGroup.getLayoutParams();
        layoutParams.leftMargin = course.isFirstColumn ? 0
                : context.getResources().getDimensionPixelOffset(R.dimen.margin_xsmall);
        // Writing the params back applies the new margin; assigning it in both cases resets
        // whatever a previous course left.
        itemGroup.setLayoutParams(layoutParams);
    }
}
