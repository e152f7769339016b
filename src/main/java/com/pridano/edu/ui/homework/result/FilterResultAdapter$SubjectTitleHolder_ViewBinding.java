/*
 * Binds the title text view of a date-group header row into its holder, and releases it on unbind.
 */
package com.pridano.edu.ui.homework.result;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class FilterResultAdapter$SubjectTitleHolder_ViewBinding implements Unbinder {
  private FilterResultAdapter.SubjectTitleHolder target;

  public FilterResultAdapter$SubjectTitleHolder_ViewBinding(
      FilterResultAdapter.SubjectTitleHolder target, View source) {
    this.target = target;

    target.subjectTitle = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'subjectTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterResultAdapter.SubjectTitleHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectTitle = null;
  }
}
