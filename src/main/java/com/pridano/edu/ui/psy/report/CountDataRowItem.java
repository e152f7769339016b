/*
 * Wraps one FlowCountDataItem as a row with view type 12, the only type CountDataAdapter builds a
 * holder for.
 */
package com.pridano.edu.ui.psy.report;

import android.edu.business.domain.psy.FlowCountDataItem;

/**
 * 统计数据。
 */
public class CountDataRowItem implements PsyReportAdapter.Item {

    @Override
    public int getViewType() {
        return 12;
    }

    public CountDataRowItem(FlowCountDataItem dataItem) {
        itemData = dataItem;
    }

    /**
     * 数据。
     */
    FlowCountDataItem itemData;
}
