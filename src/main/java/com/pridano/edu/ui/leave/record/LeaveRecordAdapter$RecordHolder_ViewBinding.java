/*
 * ButterKnife binder for RecordHolder. The constructor fills every view field that
 * RecordHolder.bind writes to from the item_leave_record row view, and each lookup checks both the
 * id and the widget type. unbind nulls those fields and then refuses to run again.
 */
package com.pridano.edu.ui.leave.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class LeaveRecordAdapter$RecordHolder_ViewBinding implements Unbinder {
  private LeaveRecordAdapter.RecordHolder target;

  @UiThread
  public LeaveRecordAdapter$RecordHolder_ViewBinding(LeaveRecordAdapter.RecordHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the failure message, so a missing or mistyped id fails here
    // when the holder is created, not later in bind.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'",
        ImageView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtApproval = Utils.findRequiredViewAsType(source, R.id.txtApproval, "field 'txtApproval'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordAdapter.RecordHolder target = this.target;
    // The guard makes a repeated unbind throw rather than silently nulling fields of a holder
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.imgHeader = null;
    target.txtType = null;
    target.txtApproval = null;
    target.txtName = null;
  }
}
