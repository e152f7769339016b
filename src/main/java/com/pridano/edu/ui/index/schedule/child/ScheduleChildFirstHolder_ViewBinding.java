/*
 * Connects a ScheduleChildFirstHolder's clazzName field to its text_clazz view on construction and
 * clears it again in unbind.
 */
package com.pridano.edu.ui.index.schedule.child;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class ScheduleChildFirstHolder_ViewBinding implements Unbinder {
  private ScheduleChildFirstHolder target;

  public ScheduleChildFirstHolder_ViewBinding(ScheduleChildFirstHolder target, View source) {
    this.target = target;

    // Throws if source has no text_clazz view or that view is not a TextView.
    target.clazzName = Utils.findRequiredViewAsType(source, R.id.text_clazz, "field 'clazzName'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleChildFirstHolder target = this.target;
    // A second unbind throws, because target is set to null before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clazzName = null;
  }
}
