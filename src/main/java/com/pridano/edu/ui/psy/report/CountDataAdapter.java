/*
 * Shows the rows of one FlowCountData in a RecyclerView. setCountData only stores the data; a
 * later notifyDataSetChanged makes the registered CountDataObserver rebuild items, with one
 * CountDataRowItem per non-null entry. The adapter then creates a CountDataTextHolder for each row
 * and passes the row to it through bindItem.
 */
package com.pridano.edu.ui.psy.report;

import android.content.Context;
import android.edu.business.domain.psy.FlowCountData;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计数据——行。
 */
public class CountDataAdapter extends BaseHolderAdapter<PsyReportAdapter.ReportViewHolder> {
    /**
     * 条目列表。
     */
    List<PsyReportAdapter.Item> items = new ArrayList<>();
    /**
     * 数据。
     */
    FlowCountData countData;
    /**
     * 观察者。
     */
    private RecyclerView.AdapterDataObserver observer = new CountDataObserver(this);

    /**
     * 获取条目数量。
     *
     * @return 数量。
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 获取条目类型。
     *
     * @param i 第几项。
     * @return 类型。
     */
    @Override
    public int getItemViewType(int i) {
        return items.get(i).getViewType();
    }

    @Override
    public void onBindViewHolder(PsyReportAdapter.ReportViewHolder viewHolder, int i) {
        viewHolder.bindItem(items.get(i));
    }

    @Override
    public PsyReportAdapter.ReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PsyReportAdapter.ReportViewHolder holder = null;
        // Only view type 12, which is what CountDataRowItem returns, gets a holder; any other type
        // leaves holder null, and null is returned.
        switch (i) {
            case 12:
                holder = new CountDataTextHolder(context, viewGroup);
                break;

            default:
                break;
        }

        return holder;
    }

    CountDataAdapter(Context context) {
        super(context);
        // Registered here so that notifyDataSetChanged rebuilds items from countData; other notify
        // calls do not, because the observer overrides only onChanged.
        registerAdapterDataObserver(observer);
    }

    /**
     * Stores the data only; items stay as they were until notifyDataSetChanged is called.
     */
    void setCountData(FlowCountData data) {
        this.countData = data;
    }
}
