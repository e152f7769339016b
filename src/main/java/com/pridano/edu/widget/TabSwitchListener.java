/*
 * Keeps the dialog's tab strip and panels in step. A tab's label follows the PickerItem passed
 * with each change, and selecting tab 0 or 1 shows the date panel or the time picker while hiding
 * the other.
 */
package com.pridano.edu.widget;

import android.view.View;
import android.widget.TextView;

import android.ui.design.widget.TabController;

import com.yalantis.ucrop.R;

class TabSwitchListener implements TabController.TabListener {

    final DateTimePickerDialog dialog;

    TabSwitchListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabChanged(int tabIndex, View tabView, Object customData) {
        // A change without a PickerItem leaves the label as it is.
        if (customData == null || !(customData instanceof DateTimePickerDialog.PickerItem)) {
            return;
        }
        DateTimePickerDialog.PickerItem item = (DateTimePickerDialog.PickerItem) customData;
        // Expects the tab's custom view to contain a TextView with this id.
        TextView tv = (TextView) tabView.findViewById(R.id.text);
        tv.setText(item.text);
    }

    @Override
    public void onTabSelected(int tabIndex, Object customData) {
        switch (tabIndex) {
            case 0:
                if (dialog.datePanel != null) {
                    dialog.datePanel.setVisibility(View.VISIBLE);
                }
                if (dialog.timePicker != null) {
                    // INVISIBLE keeps the hidden view's space in the layout, unlike GONE.
                    dialog.timePicker.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                if (dialog.datePanel != null) {
                    dialog.datePanel.setVisibility(View.INVISIBLE);
                }
                if (dialog.timePicker != null) {
                    dialog.timePicker.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(int tabIndex, Object customData) {

    }

    @Override
    public void onTabReselected(int tabIndex) {

    }
}
