/*
 * Fills the single title TextView of a PsyReportAdapter.ListTitleHolder from a view; unbind sets
 * it back to null so the holder drops the view.
 */
package com.pridano.edu.ui.psy.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyReportAdapter$ListTitleHolder_ViewBinding implements Unbinder {
  private PsyReportAdapter.ListTitleHolder target;

  public PsyReportAdapter$ListTitleHolder_ViewBinding(PsyReportAdapter.ListTitleHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyReportAdapter.ListTitleHolder target = this.target;
    // unbind is one-shot: once target is cleared, calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
