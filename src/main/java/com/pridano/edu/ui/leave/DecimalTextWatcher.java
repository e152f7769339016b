/*
 * Limits a decimal field to one digit after the point and adds a leading zero when the text starts
 * with a dot.
 */
package com.pridano.edu.ui.leave;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入小数
 */
class DecimalTextWatcher implements TextWatcher {
    final LeaveFragment fragment;

    DecimalTextWatcher(LeaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String data = s.toString();
        int posDot = data.indexOf(".");
        if (posDot > 0) {
            // Example: "1.23" has posDot 1 and two digits after it, so index 3 is deleted, giving
            // "1.2". The edit runs this watcher again, so longer tails are trimmed one character
            // at a time.
            if (data.length() - posDot - 1 > 1) {
                //删除多余位数
                s.delete(posDot + 2, posDot + 3);
            }
        } else if (posDot == 0) {
            //插入0
            s.insert(0, "0");
        }
    }
}
