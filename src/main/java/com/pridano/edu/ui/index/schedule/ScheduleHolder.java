/*
 * Shows the schedule table section of the index page. On each bind it asks the ScheduleGroupItem
 * whether there is a table to show. If there is, it builds two new adapters: one for the course
 * grid, using the item's layout manager, and one for the time labels in a vertical list. It then
 * switches between the table and the empty view, and wires the today-schedule view to open the
 * item's url through the callback.
 */
package com.pridano.edu.ui.index.schedule;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pridano.edu.ui.index.IndexAdapter;
import com.pridano.edu.ui.index.IndexCallback;
import com.pridano.edu.R;

public class ScheduleHolder extends IndexAdapter.CompareHolder<ScheduleGroupItem> {
    RecyclerView courseTime;
    RecyclerView courseName;

    private final Context context;

    View todaySchedule;
    View empty;
    View table;


    public ScheduleHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.adapter_index_schedule);
        this.context = context;
    }

    /**
     * The table and the empty view always get opposite visibility.
     */
    private void updateVisibility(boolean visible) {
        if (null != table) {
            table.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (null != empty) {
            empty.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void bind(Fragment fm, ScheduleGroupItem item, IndexCallback callback) {
        super.bind(fm, item, callback);

        // When this is false, any adapters from an earlier bind stay attached, but the table is
        // hidden.
        boolean shouldShow = item.shouldShow();

        if (shouldShow) {
            // Mode 1 produces course-grid rows. compactLayout and the course list are set before
            // the notify, because the notify is what rebuilds rows from them.
            ScheduleAdapter adapter = new ScheduleAdapter(context, 1);
            RecyclerView.LayoutManager layoutManager = item.createLayoutManager(context);
            courseName.setLayoutManager(layoutManager);
            courseName.setAdapter(adapter);
            adapter.setCompactLayout(item.compactLayout);
            adapter.setCourses(item.buildCourseGrid());
            adapter.notifyDataSetChanged();

            // Mode 2 turns each time label into a ScheduleChildFirstItem row.
            ScheduleAdapter courses = new ScheduleAdapter(context, 2);
            RecyclerView.LayoutManager courseTimeLayoutManager = new LinearLayoutManager(context);
            courseTime.setLayoutManager(courseTimeLayoutManager);
            courseTime.setAdapter(courses);
            courses.setCourses(item.buildTimeColumn());
            courses.notifyDataSetChanged();
        }

        updateVisibility(shouldShow);

        // Set on every bind so the listener always carries the current item's url.
        todaySchedule.setOnClickListener(new ScheduleTodayClickListener(this, callback, item));
    }
}
