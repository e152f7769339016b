/*
 * Butter Knife binding for AttendanceMsgHolder. The constructor finds five views in source by id
 * and assigns them to the holder's fields, and unbind clears them again. A second unbind throws,
 * because the target has already been set to null.
 */
package com.pridano.edu.ui.message.attendance;

import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class AttendanceMsgHolder_ViewBinding implements Unbinder {
  private AttendanceMsgHolder target;

  public AttendanceMsgHolder_ViewBinding(AttendanceMsgHolder target, View source) {
    this.target = target;

    // The findRequired calls throw if the id is absent or the view has the wrong type; the quoted
    // string names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", ChatTimeTextView.class);
    target.llMsgDetails = Utils.findRequiredView(source, R.id.ll_msgDetails, "field 'llMsgDetails'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceMsgHolder target = this.target;
    // Clearing target first makes any later unbind call fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.txtContent = null;
    target.txtTime = null;
    target.llMsgDetails = null;
    target.name = null;
  }
}
