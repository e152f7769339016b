/*
 * Handles taps on the date picker's confirm button by reaching the wrapper's picker view through
 * the PickerLayoutListener.
 */
package com.pridano.edu.widget;

import android.view.View;

/**
 * 监听-确认
 */

class ConfirmClickListener implements View.OnClickListener {

    final PickerLayoutListener listener;

    ConfirmClickListener(PickerLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Reporting the selection comes before dismiss, so the date is delivered first.
        this.listener.wrapper.pickerView.returnData();
        this.listener.wrapper.pickerView.dismiss();
    }

}
