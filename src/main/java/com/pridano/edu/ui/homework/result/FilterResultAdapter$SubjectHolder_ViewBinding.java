/*
 * Binds the four views of a result subject row into the holder's fields, and nulls them again on
 * unbind.
 */
package com.pridano.edu.ui.homework.result;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.widget.CircleTextView;
import com.yalantis.ucrop.R;

public class FilterResultAdapter$SubjectHolder_ViewBinding implements Unbinder {
  private FilterResultAdapter.SubjectHolder target;

  public FilterResultAdapter$SubjectHolder_ViewBinding(FilterResultAdapter.SubjectHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The field name is
    // included in the message.
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subject_name, "field 'subjectName'", TextView.class);
    target.subjectIcon = Utils.findRequiredViewAsType(source, R.id.subject_icon, "field 'subjectIcon'", CircleTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterResultAdapter.SubjectHolder target = this.target;
    // A second unbind throws, because the first unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.subjectName = null;
    target.subjectIcon = null;
    target.name = null;
    target.time = null;
  }
}
