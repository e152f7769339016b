/*
 * Binds the six view fields of a StudentGalleryAdapter.StudentHolder row from a root view and
 * clears them in unbind. The constructor fills them, and unbind, allowed only once, resets them to
 * null.
 */
package com.pridano.edu.ui.index;

import android.support.core.nl;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

/**
 * 家庭下孩子集合
 */

public class StudentGalleryAdapter$StudentHolder_ViewBinding implements Unbinder {
    private StudentGalleryAdapter.StudentHolder holder;

    public StudentGalleryAdapter$StudentHolder_ViewBinding(StudentGalleryAdapter.StudentHolder holder, View source) {
        this.holder = holder;
        // Each field is filled from nl.a with the root view, the view id and a label naming the
        // field.
        holder.avatar = nl.a(source, R.id.avatar, "field 'avatar'", ImageView.class);
        holder.fullName = nl.a(source, R.id.full_name, "field 'fullName'", TextView.class);
        holder.school = nl.a(source, R.id.school, "field 'school'", TextView.class);
        holder.clazz = nl.a(source, R.id.clazz, "field 'clazz'", TextView.class);
        holder.seat = nl.a(source, R.id.seat, "field 'seat'", TextView.class);
        // contentView has no class argument since the field is a plain View; StudentHolder resizes
        // it by single or multiple students.
        holder.contentView = nl.a(source, R.id.content_view, "field 'contentView'");
    }

    /**
     * A second call throws IllegalStateException because holder was set to null by the first.
     */
    @Override
    public void unbind() {
        StudentGalleryAdapter.StudentHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.avatar = null;
        holder.fullName = null;
        holder.school = null;
        holder.clazz = null;
        holder.seat = null;
        holder.contentView = null;
    }
}
