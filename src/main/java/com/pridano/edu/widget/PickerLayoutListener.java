/*
 * Receives the picker's inflated custom layout and hooks its ok button to a ConfirmClickListener,
 * which reaches the picker view through this listener's wrapper.
 */
package com.pridano.edu.widget;

import android.view.View;
import android.widget.TextView;
import com.pridano.edu.R;

/**
 * 时间选择器布局加载
 */

class PickerLayoutListener implements com.bigkoo.pickerview.listener.CustomListener {

    final DatePickerDialogWrapper wrapper;

    PickerLayoutListener(DatePickerDialogWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void customLayout(View view) {
        // The custom layout must contain R.id.ok, or findViewById returns null here.
        TextView tvCommit = view.findViewById(R.id.ok);
        tvCommit.setOnClickListener(new ConfirmClickListener(this));
    }

}
