/*
 * Row holder that shows a detail group's section title, setting the title view from the
 * DetailTitleItem on each bind.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.ui.psy.report.PsyReportAdapter;
import com.pridano.edu.R;

public class TitleHolder extends PsyReportAdapter.ReportViewHolder<DetailTitleItem> {

  TextView title;

  public TitleHolder(Context context, ViewGroup parent) {
    super(context, parent, R.layout.adapter_flow_item_title);
  }

  @Override
  public void bindCallbackItem(DetailTitleItem titleItem, PsyReportAdapter.Callback callback) {
    super.bindCallbackItem(titleItem, callback);
    title.setText(titleItem.title);
  }
}
