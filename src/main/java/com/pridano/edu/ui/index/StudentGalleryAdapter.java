/*
 * Adapter for a sideways gallery of a family's students that wraps endlessly when there are two or
 * more. setStudents stores the list, and the registered data observer rebuilds the item list
 * whenever onChanged fires. Every position-based method folds the position back into the real list
 * with a modulo, and getItemCount reports Integer.MAX_VALUE for two or more students.
 * indexOfStudent and findPosition locate a student by studentID, findPosition returning a position
 * near the middle of the huge range.
 */
package com.pridano.edu.ui.index;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.support.core.agp;
import android.support.core.agq;
import android.support.core.aho;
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

/**
 * 家庭下孩子集合
 */

class StudentGalleryAdapter extends agp {
    private final Context context;
    /**
     * Built only by dataObserver from students; setStudents alone leaves it stale until a
     * whole-set change notification reaches onChanged.
     */
    private final List<GalleryItem> items = new ArrayList<>();

    /**
     * On each change it clears items and rebuilds one StudentItem per non-null student; an empty
     * or null list leaves items empty.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            items.clear();
            if (students == null || students.isEmpty()) {
                return;
            }
            for (Student student : students) {
                if (student != null) {
                    // single is true only when the list holds exactly one entry, counted before
                    // null entries are skipped.
                    items.add(new StudentItem(student, students.size() == 1));
                }
            }
        }
    };

    private StudentClickListener clickListener;
    /**
     * Kept as the caller's own list object, so clear() below empties the caller's list too.
     */
    private List<Student> students;

    StudentGalleryAdapter(Context context) {
        super(context);
        this.context = context;
        // Registered here so items is built on the first change notification without any other
        // setup.
        registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public interface GalleryItem {
        /**
         * Item类型
         */
        int getItemType();
    }

    /**
     * Every StudentItem reports type 1, the only type createHolder builds a holder for.
     */
    private static class StudentItem implements GalleryItem {
        private final Student student;
        private final boolean single;

        StudentItem(Student student, boolean single) {
            this.student = student;
            this.single = single;
        }

        public Student getStudent() {
            return student;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    public static class StudentHolder extends ItemHolder<StudentItem> {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.full_name)
        TextView fullName;
        @BindView(R.id.school)
        TextView school;
        @BindView(R.id.clazz)
        TextView clazz;
        @BindView(R.id.seat)
        TextView seat;
        @BindView(R.id.content_view)
        View contentView;

        StudentHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_index_student);
        }

        @Override
        public void bind(Context context, StudentItem item, StudentClickListener listener) {
            final Student student = item.getStudent();
            // The placeholder is the boy drawable unless gender is FEMALE; it is passed into the
            // aho chain alongside avatarURL.
            int holder = R.drawable.icon_con1_head_boy;
            if (student.gender == Gender.FEMALE) {
                holder = R.drawable.icon_con1_head_girl;
            }

            applyItemWidth(context, item.single);

            aho.a(context).a(student.avatarURL).a(holder).b(holder).c().a(avatar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStudentClick(student);
                    }
                }
            });
            fullName.setText(student.fullName);
            school.setText(student.school);
            clazz.setText(student.clazz);
            // A null seatNo clears the seat text; otherwise the number goes through the
            // seat_no_format string.
            seat.setText(student.seatNo != null ? context.getString(R.string.seat_no_format, student.seatNo) : null);
        }

        /**
         * A single student fills the width with no right margin; with more, each card gets the
         * fixed gallery width and a right margin that spaces the cards.
         */
        private void applyItemWidth(Context context, boolean single) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();

            if (single) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                marginParams.rightMargin = 0;
            } else {
                params.width = context.getResources().getDimensionPixelOffset(R.dimen.index_student_gallery_width);
                marginParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.index_student_gallery_item_margin);
            }
            contentView.setLayoutParams(params);
            contentView.setLayoutParams(marginParams);
        }
    }

    /**
     * Each holder binds one GalleryItem type, given the context and the adapter's click listener.
     */
    public abstract static class ItemHolder<II extends GalleryItem> extends agq {

        ItemHolder(Context context, ViewGroup parent, int resource) {
            super(context, parent, resource);
        }

        public abstract void bind(Context context, II item, StudentClickListener listener);
    }

    /**
     * Empties the stored list and drops the reference; items is not rebuilt until the next change
     * notification.
     */
    public void clear() {
        if (students != null) {
            students.clear();
            students = null;
        }
    }

    void setStudents(List<Student> students) {
        this.students = students;
    }

    /**
     * Returns the first index whose studentID matches, compared with TextUtils.equals, or -1 when
     * the list is null, empty or has no match.
     */
    int indexOfStudent(Student student) {
        if (students != null && !students.isEmpty()) {
            for (int i = 0; i < students.size(); i++) {
                if (TextUtils.equals(students.get(i).studentID, student.studentID)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Gives an adapter position for the student at or after center, checking at most one full lap
     * of the list; it returns 0 when the list is empty, the student is null or nothing matches.
     */
    int findPosition(Student student, int center) {
        if (center == -1) {
            // With -1 the search starts mid-range: for 3 students, Integer.MAX_VALUE / 2 is
            // 1073741823, which mod 3 is 0, so the student at index 2 is found at 1073741825.
            center = getItemCount() / 2;
        }
        int max = getRealItemCount();
        if (students != null && students.size() > 0) {
            if (student != null) {
                int i = center;

                // i - center < max stops after max checks, and i < Integer.MAX_VALUE keeps i from
                // overflowing.
                while (i < Integer.MAX_VALUE && i - center < max) {
                    if (TextUtils.equals(students.get(i % max).studentID, student.studentID)) {
                        return i;
                    }
                    i++;
                }
            }
        }
        return 0;
    }

    int getRealItemCount() {
        return (students != null && !students.isEmpty()) ? students.size() : 0;
    }

    /**
     * 创建student
     */
    public ItemHolder createHolder(ViewGroup parent, int type) {
        // Any type other than 1 returns null.
        ItemHolder holder = null;
        switch (type) {
            case 1:
                holder = new StudentHolder(context, parent);
                break;
        }
        return holder;
    }

    /**
     * 绑定数据
     */
    public void bindHolder(ItemHolder holder, int position) {
        // Positions at or above the real count are folded back by modulo. With 3 students, position 7
        // gives index 1.
        int index = position;
        if (position >= getRealItemCount()) {
            index = position % getRealItemCount();
        }
        holder.bind(context, items.get(index), clickListener);
    }

    /**
     * 设置student点击事件
     */
    public void setClickListener(StudentClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = getRealItemCount();
        // One student gives 1 and none gives 0, so only two or more students make the gallery
        // endless.
        return count > 1 ? Integer.MAX_VALUE : count;
    }

    /**
     * Folds the position like bindHolder and returns null when the folded index is beyond the
     * list.
     */
    Student getStudent(int position) {
        int index = position;
        if (position >= getRealItemCount()) {
            index = position % getRealItemCount();
        }
        return (students != null && students.size() > index) ? students.get(index) : null;
    }

    @Override
    public int getItemViewType(int position) {
        int index = position;
        if (position >= getRealItemCount()) {
            index = position % getRealItemCount();
        }
        // The type is read from items, not students, at the folded index.
        return items.get(index).getItemType();
    }

    @Override
    public long getItemId(int position) {
        // The raw position is the id, so the same student appears under many ids across the
        // wrapped range.
        return position;
    }

    public interface StudentClickListener {
        void onStudentClick(Student student);
    }
}
