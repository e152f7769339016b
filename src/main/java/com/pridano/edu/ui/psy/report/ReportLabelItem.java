/*
 * List entry holding a plain title, which it reports to the adapter as view type 7.
 */
package com.pridano.edu.ui.psy.report;

public class ReportLabelItem implements PsyReportAdapter.Item {
  String title;

  public ReportLabelItem(String title) {
    this.title = title;
  }

  @Override
  public int getViewType() {
    return 7;
  }
}
