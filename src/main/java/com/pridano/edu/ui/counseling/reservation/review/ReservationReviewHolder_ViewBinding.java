/*
 * Finds the seven views of a reservation row by id and stores them in the holder's fields. Each
 * must exist with its declared type. unbind nulls them all and throws if called a second time.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ReservationReviewHolder_ViewBinding implements Unbinder {
  private ReservationReviewHolder target;

  public ReservationReviewHolder_ViewBinding(ReservationReviewHolder target, View source) {
    this.target = target;

    // The lookups run once per holder, so each bind of a recycled row uses these fields without
    // searching the view again.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.clazz = Utils.findRequiredViewAsType(source, R.id.clazz, "field 'clazz'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservationReviewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    target.name = null;
    target.type = null;
    target.status = null;
    target.clazz = null;
    target.time = null;
    target.avatar = null;
    target.location = null;
  }
}
