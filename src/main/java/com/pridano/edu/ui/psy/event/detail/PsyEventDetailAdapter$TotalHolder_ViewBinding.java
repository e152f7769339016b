/*
 * Fills the totals row holder with its registered-count view, its remaining-count view and the
 * layout wrapping the remaining count. The holder hides that layout when there is no limit.
 * Lookups throw with the field name if a view is missing or mistyped. unbind clears all three
 * fields and drops the target, so calling it twice throws IllegalStateException.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.pridano.edu.R;

public class PsyEventDetailAdapter$TotalHolder_ViewBinding implements Unbinder {
  private PsyEventDetailAdapter.TotalHolder target;

  public PsyEventDetailAdapter$TotalHolder_ViewBinding(PsyEventDetailAdapter.TotalHolder target,
      View source) {
    this.target = target;

    target.registerNumber = Utils.findRequiredViewAsType(source, R.id.registerNumber, "field 'registerNumber'", TextView.class);
    target.leaveNumber = Utils.findRequiredViewAsType(source, R.id.leaveNumber, "field 'leaveNumber'", TextView.class);
    target.leaveLayout = Utils.findRequiredViewAsType(source, R.id.leaveLayout, "field 'leaveLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PsyEventDetailAdapter.TotalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerNumber = null;
    target.leaveNumber = null;
    target.leaveLayout = null;
  }
}
