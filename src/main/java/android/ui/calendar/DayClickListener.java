/*
 * Click listener for one day cell that maps a tap to a DayCallback event according to clickType.
 * For type 2 it compares startDate and date through the view holder: when isBefore holds it fires
 * onDayTouch, which DayEventCallback turns into a previous-page move. When isAfter holds it fires
 * onDayClick, a next-page move. Otherwise it fires onDayLongClick, which selects the date. Type 1
 * always selects, other types do nothing, and a null callback ignores the click.
 */
package android.ui.calendar;

import android.view.View;

import java.util.Calendar;

class DayClickListener implements View.OnClickListener {

    final int clickType;
    final Calendar date;
    final Calendar startDate;
    final CalendarRendererAdapter.DayViewHolder dayViewHolder;
    final CalendarRendererAdapter.DayCallback callback;

    DayClickListener(CalendarRendererAdapter.DayViewHolder dayViewHolder, int clickType, Calendar startDate, Calendar date, CalendarRendererAdapter.DayCallback callback) {
        this.dayViewHolder = dayViewHolder;
        this.clickType = clickType;
        this.startDate = startDate;
        this.date = date;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        if (clickType == 2) {

            if (dayViewHolder.isBefore(startDate, date)) {
                if (callback != null) {
                    callback.onDayTouch(dayViewHolder.itemView, date);
                }
            } else if (dayViewHolder.isAfter(startDate, date)) {
                if (callback != null) {
                    callback.onDayClick(dayViewHolder.itemView, date);
                }
            } else {
                if (callback != null) {
                    callback.onDayLongClick(dayViewHolder.itemView, date);
                }
            }

        } else if (clickType == 1) {
            if (callback != null) {
                callback.onDayLongClick(dayViewHolder.itemView, date);
            }
        }

    }

}
