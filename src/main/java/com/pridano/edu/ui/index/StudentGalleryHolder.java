/*
 * Shows a list of students in a horizontal gallery and reports which one the user settles on. bind
 * stores the listener and the student to center, and rebuilds the gallery only when a new date
 * value arrives. render empties the adapter, builds a fresh GalleryLayoutManager, loads the
 * students and centers the current one. centerItem wires the selection path: the layout manager's
 * item-selected callback records selectedStudent, and once scrolling goes idle a delayed runnable
 * hands that student to the listener. The scroll state, the pending runnable and selectedStudent
 * are shared between these callbacks on the holder.
 */
package com.pridano.edu.ui.index;

import android.content.Context;
import android.edu.business.domain.Student;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.gallery.GalleryLayoutManager;
import com.pridano.edu.gallery.GalleryTransformer;
import com.pridano.edu.widget.GalleryRecyclerView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class StudentGalleryHolder extends IndexHolders.BaseHolder<StudentGalleryModel> {
    @BindView(R.id.recycler_student)
    GalleryRecyclerView recyclerStudent;

    private GalleryLayoutManager layoutManager;
    private StudentGalleryAdapter adapter;

    private int centerPosition;
    /**
     * Date value of the last render. It starts at 0, so a first bind that carries date 0 never
     * draws the list.
     */
    private long date = 0;
    private Student currentStudent, selectedStudent;
    private HolderListener listener;
    private RecyclerView.OnScrollListener scrollListener;
    private final AtomicBoolean ready = new AtomicBoolean(true);
    /**
     * The scroll listener posts this 50 ms after scrolling stops and removes it if scrolling
     * resumes. The listener therefore gets one onStudentSelected call per resting position, with
     * whatever selectedStudent holds when it fires.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            listener.onStudentSelected(selectedStudent);
        }
    };

    private StudentGalleryHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_student_gallery);
        this.adapter = new StudentGalleryAdapter(context);
    }

    @Override
    public void bind(Fragment fragment, StudentGalleryModel model, HolderListener listener, long date) {
        this.listener = listener;
        List<Student> students = model.students;
        this.currentStudent = model.student;
        this.selectedStudent = currentStudent;
        // The listener and the students refresh on every bind, but the gallery is only rebuilt for
        // a non-null list whose date differs from the last one. For example, two binds with date 5
        // render once, and the second only resets selectedStudent to model.student.
        if (students != null && this.date != date) {
            this.date = date;
            render(students);
        }
    }

    private void render(List<Student> students) {
        centerPosition = 0;
        ready.set(true);
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            // A previous layout manager means an earlier render. It is reset, the fling listener
            // is detached and the adapter is emptied before the replacement is built.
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
            layoutManager = new GalleryLayoutManager(0);
            // A one-item list is flagged to the layout manager through configure's second
            // argument.
            boolean single = students.size() == 1;
            layoutManager.configure(true, single);
            layoutManager.setTransformer(new GalleryTransformer());
            recyclerStudent.setAdapter(adapter);
            adapter.setClickListener(listener);
            adapter.setStudents(students);
            adapter.notifyDataSetChanged();
            // With no preselected student the first one in the list is centered, so the list must
            // be non-empty here, or get(0) throws.
            if (currentStudent == null) {
                currentStudent = students.get(0);
            }
            this.centerPosition = findPosition(currentStudent, -1);
            centerItem(centerPosition);
        }
    }

    /**
     * Returns 0 when the adapter is null or holds at most one real item. Otherwise the adapter's
     * findPosition decides, and defalut is passed through for a student it does not find.
     */
    private int findPosition(Student student, int defalut) {
        int position = 0;
        if (adapter != null) {
            int realSize = adapter.getRealItemCount();
            if (realSize > 1) {
                if ((realSize > 1 ? true : false)) {
                    position = adapter.findPosition(student, defalut);
                } else {
                    position = adapter.indexOfStudent(student);
                    if (position == -1) {
                        position = 0;
                    }
                }
            }
        }
        return position;
    }

    /**
     * Scrolls to position and enables fling. It then swaps in a new scroll listener, removing the
     * old one so that repeated renders do not stack listeners on the RecyclerView.
     */
    private void centerItem(int position) {
        if (layoutManager != null && recyclerStudent != null) {
            layoutManager.scrollTo(recyclerStudent, position);
            layoutManager.setFlingEnabled(true);
            if (scrollListener != null) {
                recyclerStudent.removeOnScrollListener(scrollListener);
            }
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (listener != null && currentStudent != null) {
                            itemView.postDelayed(runnable, 50);
                        }
                    } else {
                        itemView.removeCallbacks(runnable);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            };
            recyclerStudent.addOnScrollListener(scrollListener);
            layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
                @Override
                public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                    // Selection is only recorded while currentStudent is set. It picks the
                    // adapter's student at the new position but notifies no one until the idle
                    // runnable fires.
                    if (adapter != null && currentStudent != null) {
                        Student student = adapter.getStudent(position);
                        selectedStudent = student;
                    }
                }
            });
        }
    }

    /**
     * The constructor is private, so holders are only made through this factory.
     */
    public static StudentGalleryHolder create(Context context, ViewGroup parent) {
        return new StudentGalleryHolder(context, parent);
    }
}
