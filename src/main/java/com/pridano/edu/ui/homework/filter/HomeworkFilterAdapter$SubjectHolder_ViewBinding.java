/*
 * Binds a subject row holder's text, check icon and group container to views found by id in the
 * row, and clears those references again on unbind. The required-view helpers throw when an id is
 * absent or has the wrong type.
 */
package com.pridano.edu.ui.homework.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class HomeworkFilterAdapter$SubjectHolder_ViewBinding implements Unbinder {
  private HomeworkFilterAdapter.SubjectHolder target;

  public HomeworkFilterAdapter$SubjectHolder_ViewBinding(HomeworkFilterAdapter.SubjectHolder target, View source) {
    this.target = target;

    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    target.group = Utils.findRequiredView(source, R.id.group, "field 'group'");
  }

  @Override
  public void unbind() {
    HomeworkFilterAdapter.SubjectHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject = null;
    target.check = null;
    target.group = null;
  }
}
