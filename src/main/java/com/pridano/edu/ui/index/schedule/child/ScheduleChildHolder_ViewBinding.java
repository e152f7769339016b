/*
 * Looks up the six views of a ScheduleChildHolder by resource id when constructed and nulls them
 * again in unbind, so the holder releases its views.
 */
package com.pridano.edu.ui.index.schedule.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class ScheduleChildHolder_ViewBinding implements Unbinder {
  private ScheduleChildHolder target;

  public ScheduleChildHolder_ViewBinding(ScheduleChildHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source; the typed lookups also throw
    // if the view has another type. itemGroup and clazzGroup are plain Views, so any view type is
    // accepted.
    target.clazzName = Utils.findRequiredViewAsType(source, R.id.text_clazz, "field 'clazzName'", TextView.class);
    target.clazzIcon = Utils.findRequiredViewAsType(source, R.id.text_clazz_type, "field 'clazzIcon'", ImageView.class);
    target.clazzTime = Utils.findRequiredViewAsType(source, R.id.text_clazz_time, "field 'clazzTime'", TextView.class);
    target.itemGroup = Utils.findRequiredView(source, R.id.item_group, "field 'itemGroup'");
    target.clazzEmpty = Utils.findRequiredViewAsType(source, R.id.text_clazz_empty, "field 'clazzEmpty'", TextView.class);
    target.clazzGroup = Utils.findRequiredView(source, R.id.clazz_content_group, "field 'clazzGroup'");
  }

  @Override
  public void unbind() {
    ScheduleChildHolder target = this.target;
    // Only one unbind is allowed: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clazzName = null;
    target.clazzIcon = null;
    target.clazzTime = null;
    target.itemGroup = null;
    target.clazzEmpty = null;
    target.clazzGroup = null;
  }
}
