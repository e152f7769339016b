// Stand-in for Android-PickerView's time picker (com.bigkoo.pickerview.view.TimePickerView): number wheels for the shown fields, in the caller's layout.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The day wheel always spans 1 to 31, unlike the library, which fits it to the month; 31
     * picked in April rolls on to 1 May in returnData, since the Calendar is lenient.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final FrameLayout container;
    private final Dialog dialog;
    private final Calendar calendar = Calendar.getInstance();

    /**
     * textSize is taken but never applied to the wheels, unlike the library, which sets the wheel
     * text size from it.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, int textSize,
                          int layoutRes, CustomListener customListener, boolean isDialog, boolean cancelable) {
        this.listener = listener;
        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (type != null && i < type.length && type[i]) {
                NumberPicker wheel = new NumberPicker(context);
                wheel.setMinValue(RANGES[i][0]);
                wheel.setMaxValue(RANGES[i][1]);
                wheels[i] = wheel;
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        container = new FrameLayout(context);
        View content = wheelRow;
        if (layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(layoutRes, container, false);
            // the caller's layout names the place of the wheels "timepicker", as the library's own layouts do
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View slot = id != 0 ? content.findViewById(id) : null;
            if (slot instanceof ViewGroup) {
                ((ViewGroup) slot).addView(wheelRow);
            } else if (content instanceof ViewGroup) {
                ((ViewGroup) content).addView(wheelRow);
            }
            if (customListener != null) {
                customListener.customLayout(content);
            }
        }
        container.addView(content);
        if (isDialog) {
            dialog = new Dialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setContentView(container);
        } else {
            dialog = null;
        }
        setDate(calendar);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void setDate(Calendar date) {
        calendar.setTimeInMillis(date.getTimeInMillis());
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(calendar.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
    }

    public void show() {
        // Only a dialog is shown; without isDialog this does nothing, unlike the library, which
        // adds the picker to the activity's window.
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hands the wheels' date to the listener.
     */
    public void returnData() {
        Calendar picked = (Calendar) calendar.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                picked.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), null);
        }
    }
}
