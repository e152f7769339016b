/*
 * Supplies the day-of-week header cells for the calendar decor view. createView inflates one cell,
 * and bindView writes the day name for that cell's column index.
 */
package com.pridano.edu.ui.homework;

import android.content.Context;
import android.ui.calendar.CalendarDecorView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.R;

class WeekHeaderDecorAdapter extends CalendarDecorView.DayOfWeekDecor {

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Inflated without attaching to parent, so the decor view adds the returned view itself.
        return LayoutInflater.from(context)
                .inflate(R.layout.adapter_calendar_week_header, parent, false);
    }

    @Override
    public void bindView(View headerView, int index) {
        TextView tv = headerView.findViewById(R.id.text);
        tv.setText(getDayOfWeekName(index));
    }
}
