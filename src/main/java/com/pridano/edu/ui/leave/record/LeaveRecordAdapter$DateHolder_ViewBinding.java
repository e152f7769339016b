/*
 * ButterKnife binder for DateHolder. The constructor finds txtDate in the row view and stores it
 * in the holder, and fails if the id is absent or is not a TextView. unbind clears the field
 * again.
 */
package com.pridano.edu.ui.leave.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class LeaveRecordAdapter$DateHolder_ViewBinding implements Unbinder {
  private LeaveRecordAdapter.DateHolder target;

  @UiThread
  public LeaveRecordAdapter$DateHolder_ViewBinding(LeaveRecordAdapter.DateHolder target,
      View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordAdapter.DateHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
  }
}
