/*
 * Connects StudentGalleryHolder's recyclerStudent field to the GalleryRecyclerView with id
 * recycler_student in the inflated view, and clears it on unbind.
 */
package com.pridano.edu.ui.index;

import android.support.core.ViewUtils;
import android.view.View;

import butterknife.Unbinder;

import com.pridano.edu.R;
import com.pridano.edu.widget.GalleryRecyclerView;

public class StudentGalleryHolder_ViewBinding implements Unbinder {
    private StudentGalleryHolder target;

    public StudentGalleryHolder_ViewBinding(StudentGalleryHolder target, View source) {
        this.target = target;

        target.recyclerStudent = ViewUtils.findRequiredViewAsType(source, R.id.recycler_student, "field 'recyclerStudent'", GalleryRecyclerView.class);
    }

    @Override
    public void unbind() {
        StudentGalleryHolder target = this.target;
        // Unbind may run once. A second call finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerStudent = null;
    }
}
