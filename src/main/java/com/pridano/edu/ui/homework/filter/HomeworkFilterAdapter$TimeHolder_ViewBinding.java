/*
 * Binds a time row holder's title text and selected-date text to views in its layout, and nulls
 * both on unbind. The required lookups throw when an id is absent or the view is not a TextView.
 */
package com.pridano.edu.ui.homework.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class HomeworkFilterAdapter$TimeHolder_ViewBinding implements Unbinder {
  private HomeworkFilterAdapter.TimeHolder target;

  public HomeworkFilterAdapter$TimeHolder_ViewBinding(HomeworkFilterAdapter.TimeHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.selectTime = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.select_time, "field 'selectTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkFilterAdapter.TimeHolder target = this.target;
    // Guards against a repeat unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.selectTime = null;
  }
}
