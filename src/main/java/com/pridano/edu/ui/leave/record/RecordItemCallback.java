/*
 * Handles clicks on list items. A LeaveRecord opens the details screen for a result, passing the
 * record's leave id. A FooterItem asks the presenter for the next page.
 */
package com.pridano.edu.ui.leave.record;

import android.edu.business.domain.leave.LeaveRecord;
import android.os.Bundle;
import android.view.View;

import com.pridano.edu.ui.leave.details.LeaveDetailsFragment;
import com.pridano.edu.ui.message.ItemClickListener;
import com.pridano.edu.util.IntentNavigator;

class RecordItemCallback implements ItemClickListener {

    final LeaveRecordFragment fragment;

    RecordItemCallback(LeaveRecordFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        if (data instanceof LeaveRecord) {
            // The position is kept so that onActivityResult can find the tapped row again when the
            // details screen returns.
            fragment.selectedPosition = position;
            Bundle args = new Bundle();
            args.putString("key_leave_id", ((LeaveRecord) data).leaveID);
            // Request code 1001 is the code onActivityResult checks for.
            IntentNavigator.openFragmentWithArgsForResult(
                fragment, LeaveDetailsFragment.class, args, 1001);
        }
        if (data instanceof LeaveRecordAdapter.FooterItem) {
            // 加载更多
            if (fragment.student != null && fragment.presenter != null) {
                fragment.presenter.loadLeaveDetail(fragment.student.studentID);
            }
        }
    }
}
