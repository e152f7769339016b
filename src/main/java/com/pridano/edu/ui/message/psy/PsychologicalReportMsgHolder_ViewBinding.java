/*
 * Fills the report holder's view fields by looking up ids in the row view, and sets them back to
 * null on unbind. A missing id or a view of the wrong type makes the lookup throw, so the layout
 * must contain all five views.
 */
package com.pridano.edu.ui.message.psy;

import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PsychologicalReportMsgHolder_ViewBinding implements Unbinder {
  private PsychologicalReportMsgHolder target;

  public PsychologicalReportMsgHolder_ViewBinding(PsychologicalReportMsgHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.date, "field 'txtTime'", ChatTimeTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // contentGroup stays a plain View because only a click listener is attached to it.
    target.contentGroup = Utils.findRequiredView(source, R.id.content_group, "field 'contentGroup'");
  }

  @Override
  public void unbind() {
    PsychologicalReportMsgHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.txtContent = null;
    target.txtTime = null;
    target.name = null;
    target.contentGroup = null;
  }
}
