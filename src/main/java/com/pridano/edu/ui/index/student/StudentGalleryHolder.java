/*
 * Shows the student gallery row of the index list. bind stores the callback and selection on every
 * call, but rebuilds the gallery only when a non-null list arrives with a new date. bindStudents
 * then empties the adapter, replaces the GalleryLayoutManager, loads the new students and scrolls
 * to the selected one. scrollToPosition attaches the layout manager and swaps in fresh scroll and
 * selection listeners that reference this holder.
 */
package com.pridano.edu.ui.index.student;

import android.content.Context;
import android.edu.business.domain.Student;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.pridano.edu.R;
import com.pridano.edu.gallery.GalleryLayoutManager;
import com.pridano.edu.gallery.GalleryTransformer;
import com.pridano.edu.ui.index.IndexAdapter;
import com.pridano.edu.ui.index.IndexCallback;
import com.pridano.edu.widget.GalleryRecyclerView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 学生展示holder
 */

public class StudentGalleryHolder extends IndexAdapter.CompareHolder<StudentListCompare> {

    GalleryRecyclerView recyclerStudent;

    StudentGalleryAdapter adapter;

    private Context context;
    /**
     * Date of the last rebuild; it starts at 0, so binds with dateTime 0 never rebuild until the
     * date changes.
     */
    private long date;

    private int currentPosition;
    private GalleryLayoutManager layoutManager;
    private GalleryScrollListener scrollListener;

    private final AtomicBoolean resetPending = new AtomicBoolean(true);

    IndexCallback callback;

    // 要选中到学生
    Student selectedStudent;
    /**
     * Set to the same student as selectedStudent on every bind.
     */
    Student currentStudent;

    private StudentGalleryHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_student_gallery);
        this.context = context;
        this.adapter = new StudentGalleryAdapter(context);
    }

    /**
     * students must be non-empty whenever selectedStudent is null, since its first entry is read
     * as the default.
     */
    private void bindStudents(List<Student> students) {
        currentPosition = 0;
        resetPending.set(true);

        if (adapter != null) {
            // Empties the previously bound list, and the notify makes the observer drop its items
            // before the layout manager is replaced.
            adapter.clear();
            adapter.notifyDataSetChanged();
            // Only a rebind after the first has an old layout manager to reset and an old fling
            // listener to drop.
            if (layoutManager != null) {
                layoutManager.reset();
                if (recyclerStudent != null) {
                    recyclerStudent.setOnFlingListener(null);
                }
                if (adapter != null) {
                    adapter.setStudents(null);
                    adapter.notifyDataSetChanged();
                }
            }
            // A new layout manager is built on every rebuild; configure receives whether exactly
            // one student is present.
            layoutManager = new GalleryLayoutManager(0);

            int size = students.size();
            boolean single = size == 1;
            layoutManager.configure(true, single);
            layoutManager.setTransformer(new GalleryTransformer());

            // The students are set and notified here so the observer fills items for the new list
            // before the gallery lays out and scrolls.
            recyclerStudent.setAdapter(adapter);
            adapter.setCallback(callback);
            adapter.setStudents(students);
            adapter.notifyDataSetChanged();

            if (selectedStudent == null) {
                selectedStudent = students.get(0);
            }
            // For one student the position is 0. For more, it is the selected student's position
            // in the lap starting at Integer.MAX_VALUE / 2, or 0 if the student is absent.
            int position = findStudentPosition(selectedStudent);
            currentPosition = position;
            scrollToPosition(position);
        }
    }

    /**
     * Attaches the layout manager at position and sets a new scroll listener, in place of the last
     * one, and selection listener on every call.
     */
    private void scrollToPosition(int position) {
        if (layoutManager != null && recyclerStudent != null) {
            layoutManager.attach(recyclerStudent, position);
            layoutManager.setSelectionEnabled(true);

            // Removing the old listener keeps rebinds from stacking scroll listeners on the same
            // RecyclerView.
            if (scrollListener != null) {
                recyclerStudent.removeOnScrollListener(scrollListener);
            }
            scrollListener = new GalleryScrollListener(this);
            recyclerStudent.addOnScrollListener(scrollListener);

            layoutManager.setSelectionListener(new GallerySelectionListener(this));
        }
    }

    private int findStudentPosition(Student selectedStudent) {
        int position = 0;
        if (adapter != null && adapter.getStudentCount() > 1) {
            position = adapter.findPosition(selectedStudent, -1);
        }
        return position;
    }

    public static StudentGalleryHolder create(Context context, ViewGroup parent) {
        return new StudentGalleryHolder(context, parent);
    }

    Runnable runnable = new SnapToCenterRunnable(this);

    @Override
    public void bind(Fragment fragmentManager, StudentListCompare item, IndexCallback indexCallback, long dateTime) {
        callback = indexCallback;
        List<Student> students = item.students;
        selectedStudent = item.student;
        currentStudent = selectedStudent;
        // A dateTime equal to the stored date skips the rebuild even if the list changed, so only
        // a new date triggers a refresh.
        if (students != null && this.date != dateTime) {
            this.date = dateTime;
            bindStudents(students);
        }
    }
}
