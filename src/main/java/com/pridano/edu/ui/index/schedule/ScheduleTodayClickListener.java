/*
 * Handles a tap on the today-schedule view by asking the callback to show a dialog with an empty
 * title and the item's url.
 */
package com.pridano.edu.ui.index.schedule;

import android.view.View;

import com.pridano.edu.ui.index.IndexCallback;

class ScheduleTodayClickListener implements View.OnClickListener {
    final ScheduleHolder holder;
    final IndexCallback callback;
    final ScheduleGroupItem scheduleItem;

    ScheduleTodayClickListener(ScheduleHolder holder, IndexCallback callback, ScheduleGroupItem scheduleItem) {
        this.holder = holder;
        this.callback = callback;
        this.scheduleItem = scheduleItem;
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing while no callback is set.
        if (null != callback) {
            callback.showDialog("", scheduleItem.url);
        }
    }
}
