/*
 * Ties HomeworkMessageHolder's view fields to views inside source, and unbind clears them again.
 * The constructor assigns each field the result of jv.a, called with source, the view id, a field
 * description and, for every field but contentGroup, the expected view class. unbind works once
 * per binding: it drops the target reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.pridano.edu.ui.message.homework;

import android.ui.useful.ChatTimeTextView;
import android.support.core.jv;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;
import com.pridano.edu.widget.CircleTextView;

public class HomeworkMessageHolder_ViewBinding implements Unbinder {
  private HomeworkMessageHolder target;

  public HomeworkMessageHolder_ViewBinding(HomeworkMessageHolder target, View source) {
    this.target = target;

    target.avatarSubject = jv.a(source, R.id.avatar_subject, "field 'avatarSubject'", CircleTextView.class);
    target.avatar = jv.a(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.txtContent = jv.a(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtTime = jv.a(source, R.id.txt_time, "field 'txtTime'", ChatTimeTextView.class);
    target.name = jv.a(source, R.id.name, "field 'name'", TextView.class);
    target.contentGroup = jv.a(source, R.id.content_group, "field 'contentGroup'");
  }

  @Override
  public void unbind() {
    HomeworkMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarSubject = null;
    target.avatar = null;
    target.txtContent = null;
    target.txtTime = null;
    target.name = null;
    target.contentGroup = null;
  }
}
