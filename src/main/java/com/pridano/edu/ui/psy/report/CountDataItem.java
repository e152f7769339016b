/*
 * Wraps one FlowCountData as a report list entry with view type 11, keeping the reference it is
 * given.
 */
package com.pridano.edu.ui.psy.report;

import android.edu.business.domain.psy.FlowCountData;

/**
 * 统计项条目。
 */
public class CountDataItem implements PsyReportAdapter.Item {
    /**
     * 数据。
     */
    FlowCountData countData;

    @Override
    public int getViewType() {
        return 11;
    }

    public CountDataItem(FlowCountData countDetail) {
        countData = countDetail;
    }
}
