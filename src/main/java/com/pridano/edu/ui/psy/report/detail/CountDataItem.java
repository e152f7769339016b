/*
 * List entry wrapping one FlowDetailGroup and reporting view type 10. DetailHolder reads the group
 * from it when it binds a nested detail list.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.edu.business.domain.psy.FlowDetailGroup;

import com.pridano.edu.ui.psy.report.PsyReportAdapter;

public class CountDataItem implements PsyReportAdapter.Item {
  FlowDetailGroup detailGroup;

  public CountDataItem(FlowDetailGroup flowDetailGroup) {
    this.detailGroup = flowDetailGroup;
  }

  @Override
  public int getViewType() {
    return 10;
  }
}
