/*
 * List entry carrying the ReferProgress that ApplyHolder passes to its step adapter; it spans one
 * column and reports view type 11.
 */
package com.pridano.edu.ui.counseling.main.apply;

import android.edu.business.domain.counseling.ReferProgress;

import com.pridano.edu.ui.counseling.main.ListItem;

public class ProgressItem implements ListItem {
    final ReferProgress progress;

    public ProgressItem(ReferProgress progress) {
        this.progress = progress;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getType() {
        return 11;
    }
}
