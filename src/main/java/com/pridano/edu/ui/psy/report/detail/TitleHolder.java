package com.pridano.edu.ui.psy.report.detail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.ui.psy.report.PsyReportAdapter;

public class TitleHolder extends PsyReportAdapter.ReportViewHolder<DetailTitleItem> {

  TextView title;

  public TitleHolder(Context context, ViewGroup parent) {
    super(context, parent, 2131492924);
  }

  /**
   * Shows only the title. A DetailTitleItem exists only when that title is non-empty.
   */
  @Override
  public void bindCallbackItem(DetailTitleItem titleItem, PsyReportAdapter.Callback callback) {
    super.bindCallbackItem(titleItem, callback);
    title.setText(titleItem.title);
  }
}
