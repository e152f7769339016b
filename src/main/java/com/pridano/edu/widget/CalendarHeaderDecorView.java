/*
 * Supplies the day-of-week header cells for the calendar: createView inflates one header cell, and
 * bindView writes the inherited getDayOfWeekName result for the given day into its text view.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.ui.calendar.CalendarDecorView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.R;

/**
 * 首部日历
 */

public class CalendarHeaderDecorView extends CalendarDecorView.DayOfWeekDecor {

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.adapter_calendar_week_header, parent, false);
    }

    @Override
    public void bindView(View view, int dayOfWeek) {
        TextView tv = view.findViewById(R.id.text);
        tv.setText(getDayOfWeekName(dayOfWeek));
    }
}
