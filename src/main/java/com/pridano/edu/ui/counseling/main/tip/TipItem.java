/*
 * A list entry holding the tip messages, with type code 0 and span size 1. The list is stored as
 * given, and its entries may be null because TipHolder skips them.
 */
package com.pridano.edu.ui.counseling.main.tip;

import android.edu.business.domain.counseling.TopMsg;

import com.pridano.edu.ui.counseling.main.ListItem;

import java.util.List;

public class TipItem implements ListItem {
    final List<TopMsg> messages;

    public TipItem(List<TopMsg> messages) {
        this.messages = messages;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

}
