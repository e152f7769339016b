/*
 * Assigns ReservationHolder's five text views by id from the source view, each checked to be a
 * TextView, and nulls them on unbind.
 */
package com.pridano.edu.ui.counseling.main.reservation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class ReservationHolder_ViewBinding implements Unbinder {
  private ReservationHolder target;

  public ReservationHolder_ViewBinding(ReservationHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.timeName = Utils.findRequiredViewAsType(source, R.id.time_name, "field 'timeName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.clazz = Utils.findRequiredViewAsType(source, R.id.clazz, "field 'clazz'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The stored target is nulled before the fields, so unbind works once and a repeat call
    // throws.
    ReservationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeName = null;
    target.name = null;
    target.time = null;
    target.clazz = null;
    target.typeName = null;
  }
}
