/*
 * Supplies the horizontal student carousel. The caller sets a student list and calls
 * notifyDataSetChanged, and the registered observer copies that list into rows, which every other
 * method reads. With more than two rows, the reported count becomes Integer.MAX_VALUE and each
 * position is folded back onto a row by modulo, so the carousel can scroll without end. Each row
 * binds to a holder that loads the avatar as a circle with a gender-based placeholder, shows the
 * full name and reports clicks.
 */
package com.pridano.edu.ui.navigation;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.support.core.BaseRecyclerAdapter;
import android.support.core.BaseRecyclerHolder;
import android.support.core.ContextHost;
import android.support.core.ImageLoader;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;

import java.util.ArrayList;
import java.util.List;

class NavigationStudentsAdapter extends BaseRecyclerAdapter<NavigationStudentsAdapter.BaseHolder> {
    private final Context context;
    private final ContextHost host;

    /**
     * Held by reference, so clear and updateAvatar change the caller's list in place.
     */
    private List<Student> students = new ArrayList<>();
    private final List<StudentRowItem> rows = new ArrayList<>();

    private OnStudentClickListener clickListener;

    /**
     * Rows are rebuilt only on a full data-set change, so setStudents and clear appear on screen
     * only after notifyDataSetChanged.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            rows.clear();
            if (students != null) {
                final int size = students.size();
                for (int i = 0; i < size; i++) {
                    rows.add(new StudentItem(students.get(i)));
                }
            }
        }
    };

    NavigationStudentsAdapter(Context context, ContextHost host) {
        super(context);
        this.context = context;
        this.host = host;

        registerAdapterDataObserver(dataObserver);
    }

    void setStudents(List<Student> students) {
        this.students = students;
    }

    /**
     * Changes only the first student whose ID matches. Rows hold these same Student objects, so a
     * following notifyDataSetChanged draws the new URL.
     */
    void updateAvatar(String studentID, String url) {
        if (students != null) {
            for (Student s : students) {
                if (TextUtils.equals(s.studentID, studentID)) {
                    s.avatarURL = url;
                    break;
                }
            }
        }
    }

    public void clear() {
        if (students != null) {
            students.clear();
        }
    }

    /**
     * Counts rows, not students, so the result reflects the last rebuild.
     */
    int getStudentCount() {
        return rows != null && !rows.isEmpty() ? rows.size() : 0;
    }

    @Override
    public int getItemCount() {
        int size = getStudentCount();
        // more than two students scroll endlessly
        if (size > 2) {
            return Integer.MAX_VALUE;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int index = toRowIndex(position);
        return rows.get(index).getItemType();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(toRowIndex(position));
    }

    /**
     * Maps an adapter position onto a row; with three rows, position 7 gives 7 % 3 = 1. This is
     * reached only when the count is above zero, because getItemCount reports 0 when there are no
     * rows.
     */
    private int toRowIndex(int position) {
        return position % getStudentCount();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        // StudentItem is the only row type and returns 1, so the null default is not reached.
        switch (viewType) {
            case 1:
                holder = new StandardHolder(context, parent);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        int index = toRowIndex(position);
        holder.bind(host, rows.get(index), clickListener);
    }

    /**
     * Unregisters the rebuild observer and empties the rows; the caller's student list is left as
     * it is.
     */
    public void destroy() {
        unregisterAdapterDataObserver(dataObserver);
        rows.clear();
        clickListener = null;
    }

    public interface StudentRowItem {
        int getItemType();
    }

    private static class StudentItem implements StudentRowItem {
        private final Student student;

        StudentItem(Student student) {
            this.student = student;
        }

        public Student getStudent() {
            return student;
        }

        @Override
        public int getItemType() {
            return 1;
        }

    }

    public static abstract class BaseHolder<II extends StudentRowItem> extends BaseRecyclerHolder {
        BaseHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        public abstract void bind(ContextHost host, II item, OnStudentClickListener listener);

    }

    public static class StandardHolder extends BaseHolder<StudentItem> {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.name)
        TextView name;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_navigation_student);
        }

        @Override
        public void bind(ContextHost host, final StudentItem item, final OnStudentClickListener listener) {
            Context context = host.getContext();
            final Student student = item.getStudent();

            // Any gender other than FEMALE, including a null gender, gets the boy icon.
            final int placeholder = (student.gender == Gender.FEMALE)
                    ? R.drawable.icon_nav_head_girl
                    : R.drawable.icon_nav_head_boy;

            String avatarURL = student.avatarURL;
            // The placeholder doubles as the error image, so a failed load still shows a gendered
            // head.
            ImageLoader
                    .with(context)
                    .load(avatarURL)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .circleCrop()
                    .into(avatar);

            name.setText(student.fullName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The student is read from the bound row at click time, and nothing happens
                    // when no listener was passed to bind.
                    if (listener != null) {
                        listener.onStudentClick(aJ(), item.getStudent());
                    }
                }
            });
        }
    }

    public interface OnStudentClickListener {
        void onStudentClick(int position, Student student);
    }
}
