/*
 * On each index change of the tip switcher, shows the date of the message at that index. messages
 * is the null-free list built in TipHolder.bind, so the indexes match the switcher's texts.
 */
package com.pridano.edu.ui.counseling.main.tip;

import android.edu.business.domain.counseling.TopMsg;

import com.pridano.edu.widget.TimeTextSwitcher;

import java.util.List;

class TipTimeListener implements TimeTextSwitcher.OnIndexChangeListener {
    final TipHolder holder;
    final List<TopMsg> messages;

    TipTimeListener(TipHolder holder, List<TopMsg> messages) {
        this.holder = holder;
        this.messages = messages;
    }

    @Override
    public void onIndexChanged(int index) {
        this.holder.showTime(this.messages, index);
    }
}
