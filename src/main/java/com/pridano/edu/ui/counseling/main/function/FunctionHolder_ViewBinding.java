/*
 * Connects FunctionHolder's five view fields to views found by id in the given source view, and
 * clears them again on unbind.
 */
package com.pridano.edu.ui.counseling.main.function;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class FunctionHolder_ViewBinding implements Unbinder {
  private FunctionHolder target;

  public FunctionHolder_ViewBinding(FunctionHolder target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from the source view, and the quoted text names
    // the field in that error.
    target.counselingGroup = Utils.findRequiredView(source, R.id.counseling_group, "field 'counselingGroup'");
    target.reservationGroup = Utils.findRequiredView(source, R.id.reservation_group, "field 'reservationGroup'");
    target.actiongroup = Utils.findRequiredView(source, R.id.action_group, "field 'actiongroup'");
    target.archivesGroup = Utils.findRequiredView(source, R.id.archives_group, "field 'archivesGroup'");
    target.evaluateGroup = Utils.findRequiredView(source, R.id.evaluate_group, "field 'evaluateGroup'");
  }

  @Override
  public void unbind() {
    // unbind may run only once: the stored target is nulled before the fields, so a second call
    // finds null and throws.
    FunctionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counselingGroup = null;
    target.reservationGroup = null;
    target.actiongroup = null;
    target.archivesGroup = null;
    target.evaluateGroup = null;
  }
}
