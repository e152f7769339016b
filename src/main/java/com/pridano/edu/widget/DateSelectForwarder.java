/*
 * Passes picker selections on to whatever listener the wrapper holds at selection time, and drops
 * them when none is set.
 */
package com.pridano.edu.widget;

import android.view.View;

import java.util.Date;

/**
 * 时间选择器
 */

class DateSelectForwarder implements com.bigkoo.pickerview.listener.OnTimeSelectListener {

    final DatePickerDialogWrapper wrapper;

    DateSelectForwarder(DatePickerDialogWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        if (wrapper.dateSelectListener != null) {
            wrapper.dateSelectListener.onTimeSelect(date, v);
        }
    }

}
