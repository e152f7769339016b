/*
 * Weekday header decoration for the calendar. Each header cell is inflated from its own layout,
 * and bindView writes the name of the given day of the week into the cell's text view.
 */
package com.pridano.edu.ui.schedule;

import android.content.Context;
import android.ui.calendar.CalendarDecorView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.R;

class WeekHeaderAdapter extends CalendarDecorView.DayOfWeekDecor {

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.adapter_calendar_week_header, parent, false);

    }

    @Override
    public void bindView(View view, int dayOfWeek) {
        final TextView text = (TextView) view.findViewById(R.id.text);
        // getDayOfWeekName is not defined here and comes from the base decor class.
        text.setText(getDayOfWeekName(dayOfWeek));
    }
}
