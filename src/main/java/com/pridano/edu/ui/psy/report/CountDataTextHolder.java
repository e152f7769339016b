package com.pridano.edu.ui.psy.report;

import android.content.Context;
import android.edu.business.domain.psy.FlowCountDataItem;
import android.view.ViewGroup;
import android.widget.TextView;

public class CountDataTextHolder extends PsyReportAdapter.ReportViewHolder<CountDataRowItem> {
    TextView title;

    TextView text;

    private Context context;

    public CountDataTextHolder(Context context, ViewGroup parent) {
        super(context, parent, 2131492918);

        this.context = context;
    }

    @Override
    public void bindItem(CountDataRowItem item) {
        super.bindItem(item);

        FlowCountDataItem dataItem = item.itemData;
        // item.itemData must be non-null. dataTitle is formatted into a string resource, and
        // dataValue is shown as is.
        title.setText(context.getString(2131755114, dataItem.dataTitle));
        text.setText(dataItem.dataValue);
    }
}
