/*
 * Copies a SubjectHolder's four views from its item view into its fields by resource id. unbind()
 * nulls them and the holder reference, and a second call throws IllegalStateException.
 */
package com.pridano.edu.ui.homework.filter.result;

import android.support.core.nl;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;
import com.pridano.edu.widget.CircleTextView;

public class FilterResultAdapter$SubjectHolder_ViewBinding implements Unbinder {
  private FilterResultAdapter.SubjectHolder holder;

  public FilterResultAdapter$SubjectHolder_ViewBinding(FilterResultAdapter.SubjectHolder holder,
      View source) {
    this.holder = holder;

    holder.subjectName = nl.a(source, R.id.subject_name, "field 'subjectName'", TextView.class);
    holder.subjectIcon = nl.a(source, R.id.subject_icon, "field 'subjectIcon'", CircleTextView.class);
    holder.name = nl.a(source, R.id.name, "field 'name'", TextView.class);
    holder.time = nl.a(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterResultAdapter.SubjectHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing holder first is what makes a repeated call reach the exception above.
    this.holder = null;

    holder.subjectName = null;
    holder.subjectIcon = null;
    holder.name = null;
    holder.time = null;
  }
}
