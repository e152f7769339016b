/*
 * Fills a PsyReportAdapter.TextHolder's title and textView from a view; textView is looked up
 * under the id text, not textView.
 */
package com.pridano.edu.ui.psy.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyReportAdapter$TextHolder_ViewBinding implements Unbinder {
  private PsyReportAdapter.TextHolder target;

  public PsyReportAdapter$TextHolder_ViewBinding(PsyReportAdapter.TextHolder target, View source) {
    this.target = target;

    // Both lookups must succeed before bindCallbackItem runs, because it writes to both fields
    // without null checks.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyReportAdapter.TextHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textView = null;
  }
}
