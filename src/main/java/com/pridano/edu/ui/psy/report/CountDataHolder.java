/*
 * List row for one block of counted report data. It shows the block's title and feeds the block's
 * entries to a nested single-column grid backed by CountDataAdapter. The title and the list are
 * each hidden when they are empty.
 */
package com.pridano.edu.ui.psy.report;

import android.content.Context;
import android.edu.business.domain.psy.FlowCountData;
import android.edu.business.domain.psy.FlowCountDataItem;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.util.ListUtil;

import java.util.List;
import com.pridano.edu.R;

public class CountDataHolder extends PsyReportAdapter.ReportViewHolder<CountDataItem> {
    TextView title;

    RecyclerView recyclerView;

    /**
     * Created once per holder and reused across binds; if a later item has no entries, it keeps
     * the previous data set.
     */
    private CountDataAdapter adapter;

    public CountDataHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_flow_count_data);

        adapter = new CountDataAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        // Uses recyclerView right after the superclass constructor returns, so the field must
        // already be filled by then.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void bindCallbackItem(CountDataItem item, PsyReportAdapter.Callback callback) {
        super.bindCallbackItem(item, callback);

        FlowCountData countData = item.countData;
        String titleText = countData.title;
        title.setText(titleText);
        List<FlowCountDataItem> datas = countData.datas;
        // The adapter is updated only when there are entries; with none, the list is hidden below,
        // so any stale rows left in the adapter never show.
        if (ListUtil.isNotEmpty(datas)) {
            adapter.setCountData(item.countData);
            adapter.notifyDataSetChanged();
        }
        // Visibility is set on every bind because holders are recycled, and a reused row could
        // otherwise keep GONE or VISIBLE from an earlier item.
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(ListUtil.isNotEmpty(datas) ? View.VISIBLE : View.GONE);
    }
}
