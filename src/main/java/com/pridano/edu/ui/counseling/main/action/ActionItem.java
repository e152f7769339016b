/*
 * List entry wrapping one PsyActivity for ActionHolder to render; it spans one column and reports
 * view type 9.
 */
package com.pridano.edu.ui.counseling.main.action;

import android.edu.business.domain.counseling.PsyActivity;

import com.pridano.edu.ui.counseling.main.ListItem;

public class ActionItem implements ListItem {
    final PsyActivity activity;

    public ActionItem(PsyActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public int getType() {
        return 9;
    }
}
