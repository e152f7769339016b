/*
 * Finds the six views a ScheduleHorizontalChildHolder binds against, by resource id, when
 * constructed, and sets every one of those fields back to null in unbind.
 */
package com.pridano.edu.ui.index.schedule.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class ScheduleHorizontalChildHolder_ViewBinding implements Unbinder {
  private ScheduleHorizontalChildHolder target;

  public ScheduleHorizontalChildHolder_ViewBinding(ScheduleHorizontalChildHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and throws when its id is absent; the typed ones also throw on a
    // view of another class. itemGroup and clazzGroup accept any View.
    target.clazzName = Utils.findRequiredViewAsType(source, R.id.text_clazz, "field 'clazzName'", TextView.class);
    target.clazzIcon = Utils.findRequiredViewAsType(source, R.id.text_clazz_type, "field 'clazzIcon'", ImageView.class);
    target.itemGroup = Utils.findRequiredView(source, R.id.item_group, "field 'itemGroup'");
    target.clazzTime = Utils.findRequiredViewAsType(source, R.id.text_clazz_time, "field 'clazzTime'", TextView.class);
    target.clazzEmpty = Utils.findRequiredViewAsType(source, R.id.text_clazz_empty, "field 'clazzEmpty'", TextView.class);
    target.clazzGroup = Utils.findRequiredView(source, R.id.clazz_content_group, "field 'clazzGroup'");
  }

  @Override
  public void unbind() {
    ScheduleHorizontalChildHolder target = this.target;
    // Unbinding twice throws, since the target reference is dropped before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clazzName = null;
    target.clazzIcon = null;
    target.itemGroup = null;
    target.clazzTime = null;
    target.clazzEmpty = null;
    target.clazzGroup = null;
  }
}
