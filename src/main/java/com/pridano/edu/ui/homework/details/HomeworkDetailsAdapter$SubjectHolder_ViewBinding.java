/*
 * Attaches the subject row's views to a SubjectHolder: the round subject icon, the teacher name,
 * the time and the homework title. Each lookup fails at construction if the view is missing or has
 * the wrong type. The holder's bind dereferences all four fields, so this binding must be in place
 * before any row is bound.
 */
package com.pridano.edu.ui.homework.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;
import com.pridano.edu.widget.CircleTextView;

public class HomeworkDetailsAdapter$SubjectHolder_ViewBinding implements Unbinder {
  private HomeworkDetailsAdapter.SubjectHolder target;

  public HomeworkDetailsAdapter$SubjectHolder_ViewBinding(HomeworkDetailsAdapter.SubjectHolder target, View source) {
    this.target = target;

    target.subjectIcon = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIcon'", CircleTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.time, "field 'time'", TextView.class);
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeworkDetailsAdapter.SubjectHolder target = this.target;
    // A second unbind throws because the first one set target to null. Nulling the four fields
    // lets the holder drop its references to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectIcon = null;
    target.name = null;
    target.time = null;
    target.subjectName = null;
  }
}
