/*
 * Renders one cell of a month calendar. createView inflates the day layout, and bind fills it for
 * a given date. bind labels the first of each month with a month string and every other day with
 * formatDay, then hides the point view. It picks colors from two tests: isInRange against the min
 * and max dates, and exact equality with the activated date. An in-range activated day gets the
 * today-mark background with white text, other in-range days get a white background with primary
 * text, and out-of-range days get a white background with hint text.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.ui.calendar.CalendarView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.R;

import java.util.Calendar;

/**
 * 日历渲染
 */

public class CalendarDayRenderer extends CalendarView.DayRenderer {

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Inflating with attachToRoot false leaves it to the calendar to add the cell to the
        // parent.
        return LayoutInflater.from(context).inflate(R.layout.calendar_day, parent, false);
    }

    @Override
    public void bind(View view, Calendar minDate, Calendar maxDate, Calendar activated, Calendar date) {
        boolean available = isInRange(minDate, maxDate, date);
        // True only when both calendars hold the same millisecond, so only the activated day
        // itself matches, not the other days of its month.
        boolean inCurrentMonth = date.getTimeInMillis() == activated.getTimeInMillis();
        TextView tv = view.findViewById(R.id.text);
        if (date.get(Calendar.DAY_OF_MONTH) == 1) {
            Resources resources = view.getContext().getResources();
            // Calendar.MONTH counts from zero, so a date in March (MONTH 2) passes 3 to the format
            // string.
            String text = resources.getString(R.string.time_picker_month_format, date.get(Calendar.MONTH) + 1);
            tv.setText(text);
        } else {
            tv.setText(formatDay(date));
        }
        View parentView = view.findViewById(R.id.point);
        // Hidden on every bind; no branch below makes it visible again.
        parentView.setVisibility(View.GONE);
        if (available) {
            // Every branch sets both the background and the text color, so no styling from an
            // earlier bind of the same view survives.
            if (inCurrentMonth) {
                tv.setBackgroundResource(R.drawable.icon_today_mark);
                int color = ContextCompat.getColor(view.getContext(), R.color.palette_white_text);
                tv.setTextColor(color);
            } else {
                int backgroundColor = ContextCompat.getColor(view.getContext(), R.color.palette_white);
                tv.setBackgroundColor(backgroundColor);
                int textColor = ContextCompat.getColor(view.getContext(), R.color.palette_text_primary);
                tv.setTextColor(textColor);
            }
        } else {
            int backgroundColor = ContextCompat.getColor(view.getContext(), R.color.palette_white);
            tv.setBackgroundColor(backgroundColor);
            int textColor = ContextCompat.getColor(view.getContext(), R.color.color_text_hint);
            tv.setTextColor(textColor);
        }
    }
}
