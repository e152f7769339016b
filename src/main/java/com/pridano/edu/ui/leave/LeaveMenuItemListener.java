/*
 * Handles toolbar menu clicks for the leave screen: the leave record item opens
 * LeaveRecordFragment with the current student passed under "student".
 */
package com.pridano.edu.ui.leave;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.pridano.edu.ui.leave.record.LeaveRecordFragment;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.R;

class LeaveMenuItemListener implements Toolbar.OnMenuItemClickListener {

    final LeaveFragment fragment;

    LeaveMenuItemListener (LeaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick (MenuItem item) {
        switch (item.getItemId()) {
            // leave record menu item
            case R.id.leaveRecord:
                // Without a student nothing opens, yet the click is still reported as handled;
                // other items return false.
                if (null != fragment.student) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("student", fragment.student);
                    IntentNavigator.openFragmentWithArgs(fragment, LeaveRecordFragment.class, bundle);
                }
                return true;
        }
        return false;
    }
}
