/*
 * List row for one counted entry: it shows the entry's title through a format string resource and
 * its value as plain text.
 */
package com.pridano.edu.ui.psy.report;

import android.content.Context;
import android.edu.business.domain.psy.FlowCountDataItem;
import android.view.ViewGroup;
import android.widget.TextView;
import com.pridano.edu.R;

public class CountDataTextHolder extends PsyReportAdapter.ReportViewHolder<CountDataRowItem> {
    TextView title;

    TextView text;

    /**
     * Kept so bindItem can read string resources.
     */
    private Context context;

    public CountDataTextHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_flow_count_data_text);

        this.context = context;
    }

    @Override
    public void bindItem(CountDataRowItem item) {
        super.bindItem(item);

        FlowCountDataItem dataItem = item.itemData;
        // The title is placed into the flow_count_date_text_format string rather than shown as it
        // is.
        title.setText(context.getString(R.string.flow_count_date_text_format, dataItem.dataTitle));
        text.setText(dataItem.dataValue);
    }
}
