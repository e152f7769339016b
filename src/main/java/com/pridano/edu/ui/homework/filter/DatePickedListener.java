/*
 * Receives the date chosen in the picker and formats it with the time holder's shared date format.
 * It writes the millisecond value into both the holder and its time item, so a rebind shows the
 * same date. It then reports the type and time to the select listener, if one is set.
 */
package com.pridano.edu.ui.homework.filter;

import android.view.View;
import android.widget.TextView;

import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * 时间选择监听
 */
class DatePickedListener implements OnTimeSelectListener {

    final HomeworkFilterAdapter.TimeHolder holder;

    final HomeworkFilterAdapter.TimeItem timeItem;

    final TextView dateView;

    final HomeworkFilterAdapter.DateSelectListener listener;

    /**
     * Tells which picker fired. It is passed unchanged to onTimeChanged, where 1 means start time
     * and 2 means end time.
     */
    final int type;

    DatePickedListener(HomeworkFilterAdapter.TimeHolder holder,
                       HomeworkFilterAdapter.TimeItem timeItem,
                       TextView dateView,
                       HomeworkFilterAdapter.DateSelectListener listener,
                       int type) {
        this.holder = holder;
        this.timeItem = timeItem;
        this.dateView = dateView;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String formattedValue = HomeworkFilterAdapter.TimeHolder.dateFormat.format(date);
        long time = date.getTime();
        // The holder keeps this value so the next picker opened from this row can start from it.
        holder.selectedTime = time;
        timeItem.time = holder.selectedTime;
        dateView.setText(formattedValue);

        if (listener != null) {
            listener.onTimeChanged(type, time);
        }
    }
}
