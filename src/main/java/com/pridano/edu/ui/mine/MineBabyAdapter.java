/*
 * Shows a list of students in which each student row is preceded by a border row. setStudents only
 * stores the list. The flat row list is rebuilt only inside the data observer's onChanged, so a
 * caller must call notifyDataSetChanged after setStudents for rows to appear, and range
 * notifications do not rebuild it. View type 0 shows a student's name and avatar, while type 1 is
 * a border layout with nothing to bind.
 */
package com.pridano.edu.ui.mine;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.support.core.agp;
import android.support.core.agq;
import android.support.core.aho;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class MineBabyAdapter
    extends agp {

    private final List<ListItem> items = new ArrayList<>();
    private List<Student> students;
    /**
     * Registered in the constructor. For two students A and B it builds [border, A, border, B],
     * giving a count of 4 and view types [1, 0, 1, 0].
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            items.clear();
            // Each student row is preceded by a border row
            if (!CollectionUtil.isEmpty(students)) {
                for (Student student : students) {
                    items.add(new DeveloperItem());
                    items.add(new StudentItem(student));
                }
            }
        }
    };


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseBabyHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MineBabyAdapter(Context context) {
        super(context);
        registerAdapterDataObserver(dataObserver);
    }

    @Override
    public int getItemViewType(int position) {
        // The position must index into items, which is filled only by onChanged.
        return items.get(position).getViewType();
    }

    public void setStudents(List<Student> students) {
        this.students = students;
    }

    /**
     * Items produce only types 0 and 1, which are the two types mapped here.
     */
    public BaseBabyHolder createHolder(ViewGroup parent, int viewType) {
        BaseBabyHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new StandardHolder(context, parent);
                break;

            case 1:
                holder = new DeveloperHolder(context, parent);
                break;
        }
        return holder;
    }

    public void bindHolder(BaseBabyHolder holder, int position) {
        // Border rows use the empty default bind in BaseBabyHolder, so they stay as their inflated
        // layout.
        holder.bind(context, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    interface ListItem {

        int getViewType();
    }

    static abstract class BaseBabyHolder<II extends ListItem>
        extends agq {

        BaseBabyHolder(Context context, ViewGroup root, int layout) {
            super(context, root, layout);
        }

        /**
         * Does nothing by default. Only StandardHolder overrides it.
         */
        void bind(Context context, II item) {
        }
    }

    static class DeveloperHolder
        extends BaseBabyHolder<DeveloperItem> {

        DeveloperHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.adapter_developer_border);
        }
    }

    static class DeveloperItem
        implements ListItem {

        @Override
        public int getViewType() {
            return 1;
        }
    }

    static class StandardHolder
        extends BaseBabyHolder<StudentItem> {

        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.name)
        TextView name;


        StandardHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.adapter_mine_baby_standard);
        }

        @Override
        void bind(Context context, StudentItem item) {
            Student student = item.student;
            // A null student leaves the name and avatar views untouched.
            if (student != null) {
                name.setText(student.fullName);
                // Only Gender.MALE selects the boy icon. Any other value, including null, selects
                // the girl icon.
                int def = student.gender == Gender.MALE ? R.drawable.icon_leave_record_head_boy
                    : R.drawable.icon_leave_record_head_girl;
                // The gender icon is passed as both the a and the b argument, with c applied
                // before the target view.
                aho.a(context).a(student.avatarURL)
                    .a(def)
                    .b(def)
                    .c()
                    .a(avatar);
            }
        }
    }

    static class StudentItem
        implements ListItem {

        /**
         * Can be null, which StandardHolder.bind checks for.
         */
        private Student student;


        StudentItem(Student student) {
            this.student = student;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

}
