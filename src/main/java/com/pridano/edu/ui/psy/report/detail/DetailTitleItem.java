/*
 * List entry holding a section title for a detail group. It reports view type 1, which
 * DetailAdapter renders with TitleHolder.
 */
package com.pridano.edu.ui.psy.report.detail;

import com.pridano.edu.ui.psy.report.PsyReportAdapter;

public class DetailTitleItem implements PsyReportAdapter.Item {
  String title;

  public DetailTitleItem(String title) {
    this.title = title;
  }

  @Override
  public int getViewType() {
    return 1;
  }
}
