/*
 * Connects a StudentGalleryHolder's recyclerStudent field to the recycler_student view and clears
 * it again in unbind.
 */
package com.pridano.edu.ui.index.student;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;
import com.pridano.edu.widget.GalleryRecyclerView;

public class StudentGalleryHolder_ViewBinding implements Unbinder {
  private StudentGalleryHolder target;

  public StudentGalleryHolder_ViewBinding(StudentGalleryHolder target, View source) {
    this.target = target;

    // Throws if recycler_student is missing or is not a GalleryRecyclerView.
    target.recyclerStudent = Utils.findRequiredViewAsType(source, R.id.recycler_student, "field 'recyclerStudent'", GalleryRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentGalleryHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStudent = null;
  }
}
