/*
 * Rebuilds a CountDataAdapter's items each time that adapter signals a full data change. Each
 * time, the list is cleared and one CountDataRowItem is added per entry of countData.datas, in
 * order; with no countData the list stays empty.
 */
package com.pridano.edu.ui.psy.report;

import android.edu.business.domain.psy.FlowCountDataItem;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

import java.util.List;

/**
 * 列表观察者。
 */
class CountDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * 要观察的适配器。
     */
    final CountDataAdapter adapter;

    CountDataObserver(CountDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();
        if (null != adapter.countData) {
            List<FlowCountDataItem> itemData = adapter.countData.datas;
            if (ListUtil.isNotEmpty(itemData)) {
                for (FlowCountDataItem flowCountDataItem : itemData) {
                    // Null entries are skipped, so three datas with one null give two rows.
                    if (null != flowCountDataItem) {
                        adapter.items.add(new CountDataRowItem(flowCountDataItem));
                    }
                }
            }
        }
    }
}
