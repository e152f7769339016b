/*
 * Finds the schedule section's two lists and three plain views by ID and assigns them to the
 * holder; unbind clears all five fields.
 */
package com.pridano.edu.ui.index.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class ScheduleHolder_ViewBinding implements Unbinder {
    private ScheduleHolder target;

    public ScheduleHolder_ViewBinding(ScheduleHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the view is missing, and the two
        // lists must be RecyclerView instances.
        target.courseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'courseTime'", RecyclerView.class);
        target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", RecyclerView.class);
        target.todaySchedule = Utils.findRequiredView(source, R.id.today_schedule, "field 'todaySchedule'");
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.table = Utils.findRequiredView(source, R.id.table, "field 'table'");
    }

    @Override
    public void unbind() {
        ScheduleHolder target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseTime = null;
        target.courseName = null;
        target.todaySchedule = null;
        target.empty = null;
        target.table = null;
    }
}
