/*
 * Fills the item_schedule_child layout from a ScheduleChildItem. It shows either the course name,
 * type icon and formatted time or, when the name is empty, only an empty view. A first-column
 * course gets no left margin.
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
 * 课程表信息栏holder
 */

public class ScheduleChildHolder extends ScheduleAdapter.ScheduleViewHolder<ScheduleChildItem> {

    private final Context context;

    TextView clazzName;

    ImageView clazzIcon;

    TextView clazzTime;

    View itemGroup;

    TextView clazzEmpty;

    View clazzGroup;

    public ScheduleChildHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_schedule_child);
        this.context = context;
    }

    @Override
    public void bind(final ScheduleChildItem item) {
        super.bind(item);
        ScheduleCourse course = item.course;
        String _clazzName = course.courseName;
        // Both visibilities are set on every bind so a recycled holder never keeps the other
        // state.
        boolean isEmpty = TextUtils.isEmpty(_clazzName);
        clazzGroup.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        clazzEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        clazzName.setText(_clazzName);
        clazzIcon.setImageResource(item.getIconResId());
        clazzIcon.setVisibility(item.shouldShowIcon() ? View.VISIBLE : View.GONE);

        // courseTime indexes ScheduleAdapter.chineseNumerals directly and must be within its
        // bounds.
        clazzTime.setText(context.getString(R.string.clazz_time, ScheduleAdapter.chineseNumerals[course.courseTime]));

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemGroup.getLayoutParams();
        layoutParams.leftMargin = course.isFirstColumn ? 0
                : context.getResources().getDimensionPixelOffset(R.dimen.margin_xsmall);
        // setLayoutParams makes the changed margin take effect; both branches assign it so a
        // recycled view drops the previous margin.
        itemGroup.setLayoutParams(layoutParams);
    }
}
