/*
 * Rebuilds the details adapter's items list from its leaveDetails each time a full change is
 * reported. Rows go in a fixed order: approval status, a spacer, leave type, start date and end
 * date. Type-specific rows come next, and a cancel row ends the list when canCancel is set. This
 * observer only decides which rows exist and their order; the item classes and factory calls
 * decide what each row shows.
 */
package com.pridano.edu.ui.leave.details;

import android.edu.business.domain.leave.LeaveInfo;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.pridano.edu.R;

class LeaveDetailsObserver extends RecyclerView.AdapterDataObserver {
    final LeaveDetailsAdapter leaveDetailsAdapter;

    LeaveDetailsObserver(LeaveDetailsAdapter adapter) {
        super();
        this.leaveDetailsAdapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Clearing before the null checks means a null leaveDetails or leaveInfo leaves an empty
        // list rather than stale rows.
        leaveDetailsAdapter.items.clear();
        if (null == leaveDetailsAdapter.leaveDetails) {
            return;
        }

        LeaveInfo leaveInfo = leaveDetailsAdapter.leaveDetails.leaveInfo;
        if (null == leaveInfo) {
            return;
        }

        int leaveType = leaveInfo.leaveType;
        // 审核状态
        leaveDetailsAdapter.items.add(new LeaveDetailsAdapter.ApprovalItem(
                leaveDetailsAdapter.leaveDetails.approvedString,
                leaveDetailsAdapter.leaveDetails.approvedDescription,
                leaveDetailsAdapter.leaveDetails.approvedStatus));
        // 间隔
        leaveDetailsAdapter.items.add(leaveDetailsAdapter.new EmptyItem());
        // 假期类型
        leaveDetailsAdapter.items.add(LeaveDetailFactory.createTypeItem(leaveDetailsAdapter.context, leaveType));
        // 开始时间
        leaveDetailsAdapter.items.add(LeaveDetailFactory.createStartDateItem(leaveDetailsAdapter.context, leaveInfo.startTime));
        leaveDetailsAdapter.items.add(LeaveDetailFactory.createEndDateItem(leaveDetailsAdapter.context, leaveInfo.endTime));
        // Type 0 adds symptoms, a temperature row only when that text is non-empty, and a remark
        // with sickReason. Type 1 adds only a remark with leaveReason, and any other type adds
        // nothing here. For example, type 1 with canCancel true gives seven rows: approval,
        // spacer, type, start, end, remark, cancel.
        if (leaveType == 0) {
            // 症状列表
            leaveDetailsAdapter.items.add(leaveDetailsAdapter.new SymptomItem(
                    leaveDetailsAdapter.getText(R.string.leave_details_tag), leaveInfo.sicks));
            // 体温
            if (!TextUtils.isEmpty(leaveInfo.temperature)) {
                leaveDetailsAdapter.items.add(LeaveDetailFactory.createReasonItem(leaveDetailsAdapter.context, leaveInfo.temperature));
            }
            // 病假原因
            leaveDetailsAdapter.items.add(leaveDetailsAdapter.new RemarkItem(leaveType, leaveInfo.sickReason));
        } else if (leaveType == 1) {
            // 事假原因
            leaveDetailsAdapter.items.add(leaveDetailsAdapter.new RemarkItem(leaveType, leaveInfo.leaveReason));
        }

        if (leaveDetailsAdapter.leaveDetails.canCancel) {
            leaveDetailsAdapter.items.add(leaveDetailsAdapter.new CancelItem());
        }
    }
}
