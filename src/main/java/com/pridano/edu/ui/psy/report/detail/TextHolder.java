/*
 * Row holder for a text flow item that shows its title and text in two views, reading both from
 * the item's FormFlowItem on each bind.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.content.Context;
import android.edu.business.domain.psy.FormFlowItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.ui.psy.report.PsyReportAdapter;
import com.pridano.edu.R;

public class TextHolder extends PsyReportAdapter.ReportViewHolder<PsyReportAdapter.TextItem> {

  TextView title;

  TextView textView;

  public TextHolder(Context context, ViewGroup parent) {
    super(context, parent, R.layout.adapter_flow_detail_text);
  }

  @Override
  public void bindCallbackItem(PsyReportAdapter.TextItem item, PsyReportAdapter.Callback callback) {
    super.bindCallbackItem(item, callback);
    FormFlowItem formFlowItem = item.formItem;
    // formItem is non-null here, because ItemsDataObserver builds TextItems only from flow items
    // that passed its null check.
    title.setText(formFlowItem.title);
    textView.setText(formFlowItem.text);
  }
}
