/*
 * Sets a SubjectTitleHolder's subjectTitle from its item view; unbind() nulls it and the holder
 * reference once and throws IllegalStateException on any later call.
 */
package com.pridano.edu.ui.homework.filter.result;

import android.support.core.nl;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class FilterResultAdapter$SubjectTitleHolder_ViewBinding implements Unbinder {
  private FilterResultAdapter.SubjectTitleHolder holder;

  public FilterResultAdapter$SubjectTitleHolder_ViewBinding(
      FilterResultAdapter.SubjectTitleHolder holder, View source) {
    this.holder = holder;

    holder.subjectTitle = nl.a(source, R.id.subject_title, "field 'subjectTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterResultAdapter.SubjectTitleHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind reaches the exception.
    this.holder = null;

    holder.subjectTitle = null;
  }
}
