/*
 * Holder built for view type 7 that shows an entry's title next to the fixed unknown_item_field
 * text, using the same item_report_text layout as TextHolder.
 */
package com.pridano.edu.ui.psy.report;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.R;

public class UnknownTypeHolder extends PsyReportAdapter.ReportViewHolder<ReportLabelItem> {
    TextView title;
    TextView textView;

    public UnknownTypeHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_report_text);
    }

    @Override
    public void bindCallbackItem(ReportLabelItem textItem, PsyReportAdapter.Callback callback) {
        super.bindCallbackItem(textItem, callback);
        Context context = itemView.getContext();
        title.setText(textItem.title);
        // The value text comes from resources, not from the item.
        textView.setText(context.getString(R.string.unknown_item_field));
    }
}
