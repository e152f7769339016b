/*
 * Opens the holder's date picker for one time row when that row is tapped.
 */
package com.pridano.edu.ui.homework.filter;

import android.content.Context;
import android.view.View;

class TimeClickListener implements View.OnClickListener {

    final HomeworkFilterAdapter.TimeHolder holder;

    final Context context;

    final int type;

    final HomeworkFilterAdapter.TimeItem timeItem;

    final HomeworkFilterAdapter.DateSelectListener listener;

    TimeClickListener(HomeworkFilterAdapter.TimeHolder holder,
                      Context context,
                      int type,
                      HomeworkFilterAdapter.TimeItem timeItem,
                      HomeworkFilterAdapter.DateSelectListener listener) {
        this.holder = holder;
        this.context = context;
        this.type = type;
        this.timeItem = timeItem;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // holder.selectedTime is read when the click happens, not when this listener is built.
        // DatePickedListener updates it after each pick, so each new picker receives the latest
        // chosen time.
        holder.showDatePicker(context,
                type,
                timeItem,
                holder.selectedTime,
                listener,
                holder.selectTime);
    }
}
