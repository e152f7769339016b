/*
 * Renders each calendar day cell and marks the days that have a timeline warning. Warnings are
 * kept in a map keyed by their day formatted as yyyy-MM-dd, so bind can find a cell's warning by
 * formatting the cell's own time the same way, whatever its time of day. addWarnings merges into
 * the map and clear empties it. bind sets the text color, the warning icon and the today mark from
 * whether the day is in range, selected and warned.
 */
package com.pridano.edu.ui.homework;

import android.content.Context;
import android.edu.business.domain.TimelineWarning;
import android.ui.calendar.CalendarView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class WarningCalendarAdapter extends CalendarView.DayRenderer {

    /**
     * One formatter writes the keys in addWarnings and the lookups in bind, so both sides agree;
     * it formats in the default time zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);

    private final Context context;
    private final Map<String, TimelineWarning> warningsByDate;

    WarningCalendarAdapter(Context context) {
        this.context = context;
        this.warningsByDate = new HashMap<>();
    }

    final void addWarnings(Calendar calendar, List<TimelineWarning> warnings) {
        if (warnings == null || warnings.isEmpty()) {
            return;
        }
        for (TimelineWarning item : warnings) {
            // A later warning for the same day replaces an earlier one, and warnings from
            // successive calls build up until clear() is called.
            warningsByDate.put(DATE_FORMAT.format(new Date(item.day)), item);
        }
    }

    public void clear() {
        warningsByDate.clear();
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.adapter_calendar_with_warning, parent, false);
    }

    @Override
    public void bind(View view, Calendar minDate, Calendar maxDate, Calendar selectedDate, Calendar day) {
        // 在范围内
        boolean inRange = isInRange(minDate, maxDate, day);
        // 是否是选中日期
        boolean selected = day.getTimeInMillis() == selectedDate.getTimeInMillis();
        // 预警
        TimelineWarning warning = warningsByDate.get(DATE_FORMAT.format(new Date(day.getTimeInMillis())));
        // 日期文字
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(formatDay(day));
        // 配置日历在或不在上月下月的日期字体颜色
        if (inRange) {
            // selected compares exact milliseconds, so day and selectedDate match only when they
            // also share the same time of day.
            if (selected) {
                text.setTextColor(context.getResources().getColor(R.color.calendar_day_selected));
            }
            else {
                text.setTextColor(context.getResources().getColor(R.color.calendar_day_text));
            }
        } else {
            text.setTextColor(context.getResources().getColor(R.color.calendar_day_disabled));
        }
        // 预警标记
        ImageView warningIcon = (ImageView) view.findViewById(R.id.warningIcon);
        // Only an unselected in-range day with a warning gets the icon and the warning color,
        // which replaces the normal color set above; a selected day keeps its selected color.
        if (inRange && !selected && warning != null) {
            // 设置字体颜色
            warningIcon.setVisibility(View.VISIBLE);
            text.setTextColor(context.getResources().getColor(R.color.calendar_day_warning));
        }
        else {
            warningIcon.setVisibility(View.GONE);
        }
        // 是否选中
        View todayIcon = view.findViewById(R.id.icon);
        // The selected in-range day gets a mark that switches to its warning variant when that day
        // also has a warning; every other cell gets the normal mark.
        if (inRange && selected) {
            if (warning != null) {
                todayIcon.setBackgroundResource(R.drawable.icon_today_mark_warning);
            } else {
                todayIcon.setBackgroundResource(R.drawable.icon_today_mark);
            }
        }
        else {
            todayIcon.setBackgroundResource(R.drawable.icon_today_normal);
        }
    }
}
