/*
 * View binding for a timeline row holder. The constructor finds the icon, content, title and time
 * views in the row's root view and assigns them to the holder, and unbind sets them back to null.
 */
package com.pridano.edu.ui.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class TimelineAdapter$StandardHolder_ViewBinding implements Unbinder {
  private TimelineAdapter.StandardHolder target;

  public TimelineAdapter$StandardHolder_ViewBinding(TimelineAdapter.StandardHolder target,
      View source) {
    this.target = target;

    // The required-view lookups throw when a view id is missing from the layout, and the quoted
    // field name appears in that error message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.timeNode = Utils.findRequiredViewAsType(source, R.id.timeNode, "field 'timeNode'", TextView.class);
  }

  @Override
  public void unbind() {
    TimelineAdapter.StandardHolder target = this.target;
    // Because target is set to null on the first unbind, a second call fails at once instead of
    // clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.content = null;
    target.title = null;
    target.timeNode = null;
  }
}
