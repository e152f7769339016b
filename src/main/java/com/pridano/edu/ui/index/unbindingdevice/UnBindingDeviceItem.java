/*
 * List entry for the unbinding-device row, holding only a student ID. It reports view type 9,
 * spans one column and never compares content-equal to another item, so it is always treated as
 * changed.
 */
package com.pridano.edu.ui.index.unbindingdevice;

import android.edu.business.domain.ContentComparable;

import com.pridano.edu.domain.ItemCompare;

public class UnBindingDeviceItem implements ItemCompare {
    public String studentID; //学生id

    public UnBindingDeviceItem( String studentID) {
        this.studentID = studentID;
    }

    @Override
    public int getViewType() {
        return 9;
    }

    @Override
    public int getSpanCol() {
        return 1;
    }

    @Override
    public boolean areContentEqual(ContentComparable other) {
        return false;
    }

}
