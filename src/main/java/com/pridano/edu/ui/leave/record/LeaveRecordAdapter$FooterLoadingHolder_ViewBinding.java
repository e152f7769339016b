/*
 * ButterKnife binder for FooterLoadingHolder. It fills progressBar and txtMore from the footer row
 * view and fails if either id is missing or has the wrong type. unbind nulls both holder fields so
 * the holder no longer keeps the views.
 */
package com.pridano.edu.ui.leave.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class LeaveRecordAdapter$FooterLoadingHolder_ViewBinding implements Unbinder {
  private LeaveRecordAdapter.FooterLoadingHolder target;

  @UiThread
  public LeaveRecordAdapter$FooterLoadingHolder_ViewBinding(
      LeaveRecordAdapter.FooterLoadingHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveRecordAdapter.FooterLoadingHolder target = this.target;
    // target is read into a local before the field is nulled, so the clearing below can still run
    // while a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtMore = null;
  }
}
