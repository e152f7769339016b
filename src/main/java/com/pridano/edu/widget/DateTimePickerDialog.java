/*
 * Shows a bottom sheet for picking a date on a month calendar and a time on a 24-hour picker whose
 * minutes snap to :00 or :30. The pending choice lives in one Calendar that the listener classes
 * in this package write directly, and they relabel tab 0 for the date and tab 1 for the time.
 * onCreate builds the tabs, calendar and pickers and resets the value to now. show opens the date
 * tab and pushes the held time into the picker, and the done button passes a copy of the value to
 * the DateSelectListener.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.ui.calendar.CalendarDecorView;
import android.ui.calendar.CalendarPagerAdapter;
import android.ui.calendar.DecorAdapter;
import android.ui.calendar.month.CalendarMonthViewPager;
import android.ui.design.widget.TabController;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import app.ui.TimePickerHelper;

import com.pridano.edu.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择对话框。
 */
public class DateTimePickerDialog extends BottomSheetDialog {

    public interface DateSelectListener {
        void onDateSelected(Calendar calendar);
    }

    /**
     * The listeners use this to label the date tab. SimpleDateFormat is not thread-safe, so this
     * one static instance must be used by only one thread at a time.
     */
    static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);

    /**
     * Holds the pending date and time, and the listener classes read and write it directly.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * Stays null until onCreate runs, which is why show and the listeners check it first.
     */
    TabController tabs;
    private TabController.TabListener tabListener = new TabSwitchListener(this);
    private final android.view.View.OnClickListener confirmListener = new ConfirmClickListener2(this);

    private CalendarMonthViewPager monthPager;
    private final CalendarPagerAdapter.OnDateSelectedListener callback = new CalendarSelectionListener(this);
    DateSelectListener selectionListener;

    private CalendarDecorView calendarDecorView;
    final android.widget.TimePicker.OnTimeChangedListener timeChangeListener = new TimePickerChangeListener(this);
    android.widget.TimePicker timePicker;

    View datePanel;

    public DateTimePickerDialog(Context context) {
        super(context, R.style.AlertDialog2);
    }

    /**
     * Seconds and milliseconds are cleared and the minutes are rounded down to the half hour, so
     * 14:47:12 becomes 14:30:00 and 14:12 becomes 14:00. onCreate calls this with the current
     * time, and Dialog runs onCreate during its first show, so a value set before that first show
     * is replaced.
     */
    public void setDateTime(long time) {
        Calendar tmp = Calendar.getInstance();
        tmp.setTimeInMillis(time);
        tmp.set(Calendar.MINUTE, roundMinute(tmp.get(Calendar.MINUTE)));
        tmp.set(Calendar.SECOND, 0);
        tmp.set(Calendar.MILLISECOND, 0);
        calendar.setTimeInMillis(tmp.getTimeInMillis());
    }

    private int roundMinute(int minute) {
        if (minute < 30) {
            return 0;
        }
        return 30;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_date_time_picker);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_strip);
        tabs = TabController.createForTabLayout(tabLayout);
        // Tabs must be added in this order because the listeners address them by index, with 0 for
        // the date tab and 1 for the time tab.
        TabController.Tab dateTab = tabs.newTab();
        dateTab.setCustomView(createTabView(getContext(), tabLayout));
        tabs.addTab(dateTab);
        TabController.Tab timeTab = tabs.newTab();
        timeTab.setCustomView(createTabView(getContext(), tabLayout));
        tabs.addTab(timeTab);

        tabs.addTabListener(tabListener);

        findViewById(R.id.done).setOnClickListener(confirmListener);

        datePanel = findViewById(R.id.date_panel);
        calendarDecorView = (CalendarDecorView) findViewById(R.id.calendar_decor_view);
        DecorAdapter decorAdapter = calendarDecorView.createDecorAdapter();
        decorAdapter.setFirstDayOfWeek(Calendar.SUNDAY);
        decorAdapter.setDecorator(new CalendarHeaderDecorView());
        decorAdapter.apply();

        monthPager = (CalendarMonthViewPager) findViewById(R.id.calendar_pager_view);
        CalendarPagerAdapter adapter = monthPager.createAdapter();
        adapter.setCellPaddingRes(R.dimen.space_xs_small);
        adapter.setFirstDayOfWeek(Calendar.SUNDAY);
        adapter.setMinDate(1970, 1, 1);
        adapter.setMaxDate(2170, 12, 31);
        adapter.setCallback(callback);
        adapter.setRenderer(new CalendarDayRenderer());
        adapter.apply();

        timePicker = (android.widget.TimePicker) findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(timeChangeListener);

        stylePicker(TimePickerHelper.getHourPicker(timePicker));
        stylePicker(TimePickerHelper.getMinutePicker(timePicker));
        stylePicker(TimePickerHelper.getAmPmPicker(timePicker));
        // The minute picker is limited to two entries here, which is why minute values pass
        // through minuteToIndex and indexToMinute everywhere else.
        setupAmPmPicker(TimePickerHelper.getMinutePicker(timePicker));

        setDateTime(System.currentTimeMillis());
    }

    @Override
    public void show() {
        super.show();
        if (tabs != null) {
            tabs.selectTab(0, true);
        }
        if (monthPager != null) {
            monthPager.getCalendarPagerAdapter().selectToday(false);
        }
        if (tabs != null && timePicker != null && timeChangeListener != null) {
            // The picker's minute field holds an index, not minutes: 45 minutes becomes index 1,
            // which indexToMinute turns back into 30.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // setHour and setMinute exist from API 23, and older releases use the deprecated
            // setCurrentHour and setCurrentMinute instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                timePicker.setHour(hour);
                timePicker.setMinute(minuteToIndex(minute));
            } else {
                timePicker.setCurrentHour(hour);
                timePicker.setCurrentMinute(minuteToIndex(minute));
            }
            // The time listener is called directly so the calendar and the time tab label match
            // the picker on every show.
            timeChangeListener.onTimeChanged(timePicker, hour, minuteToIndex(minute));
        }
    }

    // The minute wheel only offers two values: index 0 (:00) and index 1 (:30)
    private void setupAmPmPicker(NumberPicker picker) {
        if (picker != null) {
            picker.setMinValue(0);
            picker.setMaxValue(1);
            picker.setValue(0);
            // Long-pressing the picker's step controls moves the value every 300 ms.
            picker.setOnLongPressUpdateInterval(300);
            picker.setFormatter(new MinuteFormatter(this));
            picker.setOnValueChangedListener(new MinutePickerListener(this));
        }
    }

    private void stylePicker(NumberPicker picker) {
        if (picker != null) {
            // With wrapping off, the wheel stops at its ends instead of cycling.
            picker.setWrapSelectorWheel(false);
            TimePickerHelper.disableTextInput(picker);
            TimePickerHelper.setDividerDrawable(picker, new ColorDrawable(ContextCompat.getColor(getContext(), R.color.time_picker_divider_color)));
        }
    }

    public View createTabView(Context context, ViewGroup parent) {
        return LayoutInflater
                .from(context)
                .inflate(R.layout.date_time_tab, parent, false);
    }

    public void setSelectionListener(DateSelectListener listener) {
        selectionListener = listener;
    }

    static class PickerItem {
        public final String text;

        public PickerItem(String text) {
            this.text = text;
        }
    }

    /**
     * Maps a minute wheel index back to minutes: 1 gives 30 and any other value gives 0.
     */
    final int indexToMinute(int index) {
        return index == 1 ? 30 : 0;
    }

    /**
     * Works the other way for whole minutes: 0 to 29 give index 0, and 30 and above give index 1.
     */
    private int minuteToIndex(int minute) {
        return minute >= 30 ? 1 : 0;
    }
}
