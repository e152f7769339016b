/*
 * Renders each day cell of a calendar pager, colouring the day number and showing warning markers.
 * Warnings arrive through addWarnings and are stored in a map keyed by the day's yyyy-MM-dd
 * string, and bind formats each cell's date with the same pattern to look up that day's warning.
 * Cells outside the first-to-last range are drawn disabled. The selected day gets a mark, and
 * other in-range days with a warning show an icon and a warning colour.
 */
package com.pridano.edu.ui.schedule;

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

class CalendarDayAdapter extends CalendarView.DayRenderer {

    /**
     * Shared by storing and lookup, so a warning and a cell match whenever they fall on the same
     * calendar day, whatever their time of day.
     */
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);

    private final Context context;
    /**
     * Day string to warning. Entries are only ever added, so warnings from earlier calls stay in
     * the map.
     */
    private final Map<String, TimelineWarning> warnings = new HashMap<String, TimelineWarning>();

    CalendarDayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.adapter_calendar_with_warning, parent, false);
    }

    @Override
    public void bind(View view, Calendar firstDate, Calendar lastDate, Calendar selectedDate, Calendar date) {
        final boolean checkInRange = isInRange(firstDate, lastDate, date);
        // This is exact millisecond equality, so the selected date must carry the same time of day
        // as the cell date to count as selected.
        final boolean isSelected = date.getTimeInMillis() == selectedDate.getTimeInMillis();

        // Warnings are keyed by their formatted day
        final TimelineWarning warning = warnings.get(DATE_FORMAT.format(new Date(date.getTimeInMillis())));

        final TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(formatDay(date));

        if (checkInRange) {
            if (isSelected) {
                text.setTextColor(context.getResources().getColor(R.color.calendar_day_selected));
            } else {
                text.setTextColor(context.getResources().getColor(R.color.calendar_day_text));
            }
        } else {
            text.setTextColor(context.getResources().getColor(R.color.calendar_day_disabled));
        }

        final ImageView warningView = (ImageView) view.findViewById(R.id.warning);
        // The warning colour overrides the text colour chosen above, so this block must stay after
        // that choice. The selected day shows its warning through the mark below instead of the
        // icon.
        if (checkInRange && !isSelected && warning != null) {
            warningView.setVisibility(View.VISIBLE);
            text.setTextColor(context.getResources().getColor(R.color.calendar_day_warning));
        } else {
            warningView.setVisibility(View.GONE);
        }

        final View mark = view.findViewById(R.id.mark);
        // Only an in-range selected day gets a today mark, and the mark has a warning variant when
        // that day has a warning.
        if (checkInRange && isSelected) {
            if (warning != null) {
                mark.setBackgroundResource(R.drawable.icon_today_mark_warning);
            } else {
                mark.setBackgroundResource(R.drawable.icon_today_mark);
            }
        } else {
            mark.setBackgroundResource(R.drawable.icon_today_normal);
        }
    }

    /**
     * Null or empty lists leave the map unchanged. A later warning for the same day overwrites an
     * earlier one.
     */
    final void addWarnings(Calendar firstDate, List<TimelineWarning> warnings) {
        if (warnings == null || warnings.isEmpty()) {
            return;
        }

        for (TimelineWarning warning : warnings) {
            this.warnings.put(DATE_FORMAT.format(new Date(warning.day)), warning);
        }
    }
}
