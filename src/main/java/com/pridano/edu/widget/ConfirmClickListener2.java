/*
 * Handles the done button by giving the dialog's chosen date and time to the registered listener,
 * if there is one, and then closing the dialog.
 */
package com.pridano.edu.widget;

import android.view.View;

import com.pridano.edu.R;

import java.util.Calendar;

class ConfirmClickListener2 implements View.OnClickListener {

    final DateTimePickerDialog dialog;

    ConfirmClickListener2(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done:
                if (dialog.selectionListener != null) {
                    Calendar tmp = Calendar.getInstance();
                    tmp.setTimeInMillis(dialog.calendar.getTimeInMillis());
                    // The listener receives a copy of the dialog's calendar.
                    dialog.selectionListener.onDateSelected(tmp);
                }
                // The dialog is dismissed whether or not a listener is set, and clicks on views
                // with any other id do nothing.
                dialog.dismiss();
                break;
        }
    }
}
