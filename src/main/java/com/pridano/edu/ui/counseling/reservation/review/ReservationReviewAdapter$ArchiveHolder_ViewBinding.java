/*
 * Finds the archive row's title, time and status TextViews by id in the row view and stores them
 * in the holder's fields. Each lookup requires the view to exist with the TextView type. unbind
 * nulls the fields and may run only once per binding.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ReservationReviewAdapter$ArchiveHolder_ViewBinding implements Unbinder {
  private ReservationReviewAdapter.ArchiveHolder target;

  public ReservationReviewAdapter$ArchiveHolder_ViewBinding(
      ReservationReviewAdapter.ArchiveHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservationReviewAdapter.ArchiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so a second unbind throws instead of
    // touching a holder that is already cleared.
    this.target = null;

    target.title = null;
    target.time = null;
    target.status = null;
  }
}
