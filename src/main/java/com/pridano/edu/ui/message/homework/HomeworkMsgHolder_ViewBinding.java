/*
 * Assigns the views of the homework row layout to the fields of a HomeworkMsgHolder and clears
 * them on unbind, which is allowed only once.
 */
package com.pridano.edu.ui.message.homework;

import android.ui.useful.ChatTimeTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.widget.CircleTextView;
import com.pridano.edu.R;

public class HomeworkMsgHolder_ViewBinding implements Unbinder {
  private HomeworkMsgHolder target;

  public HomeworkMsgHolder_ViewBinding(HomeworkMsgHolder target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view has another type, naming the field in
    // the error message; contentGroup is taken as a plain View.
    target.avatarSubject = Utils.findRequiredViewAsType(source, R.id.avatar_subject, "field 'avatarSubject'", CircleTextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", ChatTimeTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.contentGroup = Utils.findRequiredView(source, R.id.content_group, "field 'contentGroup'");
  }

  @Override
  public void unbind() {
    HomeworkMsgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.avatarSubject = null;
    target.avatar = null;
    target.txtContent = null;
    target.txtTime = null;
    target.name = null;
    target.contentGroup = null;
  }
}
