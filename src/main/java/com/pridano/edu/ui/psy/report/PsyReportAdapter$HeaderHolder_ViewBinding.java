/*
 * Fills the time and reportName TextViews of a PsyReportAdapter.HeaderHolder from a view, and
 * clears them again on unbind.
 */
package com.pridano.edu.ui.psy.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyReportAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private PsyReportAdapter.HeaderHolder target;

  public PsyReportAdapter$HeaderHolder_ViewBinding(PsyReportAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view has no such id or holds a view of another type, so
    // the source needs both ids.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.reportName = Utils.findRequiredViewAsType(source, R.id.reportName, "field 'reportName'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyReportAdapter.HeaderHolder target = this.target;
    // unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.reportName = null;
  }
}
