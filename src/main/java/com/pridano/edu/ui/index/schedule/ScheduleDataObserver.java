/*
 * Rebuilds the schedule adapter's rows from its course list on each full data change, choosing the
 * row class from the adapter's mode and layout flag.
 */
package com.pridano.edu.ui.index.schedule;

import android.edu.business.domain.ScheduleCourse;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.ui.index.schedule.child.ScheduleChildFirstItem;
import com.pridano.edu.ui.index.schedule.child.ScheduleChildItem;
import com.pridano.edu.ui.index.schedule.child.ScheduleHorizontalChildItem;
import com.pridano.edu.util.ListUtil;

class ScheduleDataObserver extends RecyclerView.AdapterDataObserver {
    final ScheduleAdapter adapter;

    ScheduleDataObserver(ScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // Cleared first so that notifying again does not append duplicates; a null or empty course
        // list leaves no rows.
        adapter.items.clear();

        if (ListUtil.isNotEmpty(adapter.courses)) {
            ScheduleCourse course;

            for (int i = 0; i < adapter.courses.size(); i++) {
                course = adapter.courses.get(i);
                if (null == course)
                    continue;

                // In mode 1 (the course grid), compact tables get ScheduleChildItem rows and wide
                // ones get ScheduleHorizontalChildItem rows. Any other mode, such as the time
                // column's 2, wraps every entry in ScheduleChildFirstItem.
                if (adapter.type == 1) {
                    if (adapter.compactLayout) {
                        adapter.items.add(new ScheduleChildItem(course));
                    } else {
                        adapter.items.add(new ScheduleHorizontalChildItem(course));
                    }
                } else {
                    adapter.items.add(new ScheduleChildFirstItem(course));
                }
            }
        }
    }
}
