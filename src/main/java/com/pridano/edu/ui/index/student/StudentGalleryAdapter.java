/*
 * Feeds a wrapping horizontal gallery of student cards. The caller hands in the list with
 * setStudents and then calls notifyDataSetChanged; the registered StudentGalleryDataObserver then
 * rebuilds items with one StudentItem per non-null student. With two or more students the reported
 * count is Integer.MAX_VALUE, and every adapter position is folded back onto items by modulo, so
 * scrolling can continue far in both directions from a middle start. Holders get the stored
 * StudentActionCallback on each bind.
 */
package com.pridano.edu.ui.index.student;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.SchoolIDCard;
import android.edu.business.domain.Student;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生展示适配器<br/>
 */

public class StudentGalleryAdapter extends BaseHolderAdapter<StudentGalleryAdapter.BaseStudentHolder> {

    private final Context context;
    /**
     * Registered in the constructor so items are rebuilt on every full notifyDataSetChanged; range
     * notifications do not reach onChanged.
     */
    private final RecyclerView.AdapterDataObserver dataObserver;
    private StudentActionCallback callback;

    List<Student> students;

    /**
     * Display items derived from students by the observer; null entries are skipped, so this can
     * be shorter than students.
     */
    final List<GalleryItem2> items = new ArrayList<>();

    StudentGalleryAdapter(Context context) {
        super(context);
        this.context = context;
        dataObserver = new StudentGalleryDataObserver(this);
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * Folds a gallery position onto items; for example, with 3 items position 7 maps to 1. items
     * must be non-empty, since position % 0 throws ArithmeticException.
     */
    private int toRealPosition(int position) {
        int size = items.size();
        return position >= size ? position % size : position;
    }

    void setStudents(List<Student> students) {
        this.students = students;
    }

    /**
     * setStudents keeps the caller's list object itself, so this empties the caller's list too,
     * then drops the reference so getStudentCount returns 0.
     */
    public void clear() {
        if (students != null) {
            students.clear();
            students = null;
        }
    }

    /**
     * Wraps an out-of-range position by the student count, then returns null when there is no
     * student at the resulting index, including when students is null.
     */
    Student getItem(int position) {
        if (getStudentCount() > 0 && position >= getStudentCount()) {
            position %= getStudentCount();
        }
        if (students != null && students.size() > position) {
            return students.get(position);
        }
        return null;
    }

    /**
     * Zero or one student is reported as is, so a single card does not repeat; two or more give
     * Integer.MAX_VALUE so the gallery wraps.
     */
    @Override
    public int getItemCount() {
        int count = getStudentCount();
        return count > 1 ? Integer.MAX_VALUE : count;
    }

    @Override
    public int getItemViewType(int position) {
        int _pos = toRealPosition(position);
        return items.get(_pos).getViewType();
    }

    int getStudentCount() {
        return students != null && !students.isEmpty() ? students.size() : 0;
    }

    /**
     * Searches at most one lap of students, starting from position, for the entry whose studentID
     * equals currentStudent's, and returns the absolute gallery position where it was found, or 0.
     * With -1 the search starts mid-range: for three students the start is Integer.MAX_VALUE / 2 =
     * 1073741823, which divides by 3 and so is student 0, and student 2 is found at 1073741825.
     */
    int findPosition(Student currentStudent, int /*start pos*/position) {
        if (position == -1) {
            position = getItemCount() / 2;
        }
        int size = getStudentCount();
        if (students == null || students.size() <= 0 || currentStudent == null) {
            return 0;
        }
        boolean hasFound = false;
        // The i < Integer.MAX_VALUE bound stops i before it can overflow when the start lies near
        // the top of the range.
        for (int i = position; i < Integer.MAX_VALUE && i - position < size; i++) {
            Student student = students.get(i % size);
            // TextUtils.equals treats two null IDs as equal.
            if (TextUtils.equals(student.studentID, currentStudent.studentID)) {
                hasFound = true;
                position = i;
                break;
            }
        }
        return hasFound ? position : 0;
    }

    /**
     * Only view type 1, the type StudentItem reports, yields a holder; any other type returns
     * null.
     */
    @Override
    public BaseStudentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseStudentHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new StudentHolder(context, parent);
                break;
        }
        return holder;
    }

    public void setCallback(StudentActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(BaseStudentHolder holder, int position) {
        int _pos = toRealPosition(position);
        // Passes whatever setCallback last stored, so the callback must be set before binding.
        holder.bind(context, items.get(_pos), callback);
    }

    @Override
    public long getItemId(int position) {
        // The raw gallery position is the id, so the same student on different laps gets different
        // ids.
        return position;
    }

    public interface StudentActionCallback {
        void onElectricitySelected(Student student);

        void onStudentSelected(Student student);
    }

    /**
     * Base for gallery holders, typed by the item they bind; the adapter passes the context and
     * callback on every bind.
     */
    public static abstract class BaseStudentHolder<T extends GalleryItem2> extends BaseViewHolder {

        BaseStudentHolder(Context context, ViewGroup parent, int layoutResId) {
            super(context, parent, layoutResId);
        }

        public abstract void bind(Context context, final T item, StudentActionCallback callback);
    }

    public static class StudentHolder extends BaseStudentHolder<StudentItem> {
        ImageView avatar;

        TextView fullName;

        TextView school;

        TextView clazz;

        TextView seat;

        View contentView;

        /* 电量信息 */
        View electricityGroup;
        ImageView electricityIcon;
        TextView electricityType;


        StudentHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_student_card);
        }

        /**
         * Both layout-param reads return one object, so width and right margin land on it
         * together. A lone student's card fills the width with a large right margin; otherwise it
         * uses the fixed card width and the student_center margin.
         */
        private void updateContentLayout(Context context, boolean isSinStudent) {
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            if (isSinStudent) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                marginParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_large);
            } else {
                params.width = context.getResources().getDimensionPixelOffset(R.dimen.student_card_width);
                marginParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.student_center);
            }
            contentView.setLayoutParams(params);
            contentView.setLayoutParams(marginParams);
        }

        @Override
        public void bind(Context context, final StudentItem item, StudentActionCallback callback) {
            final Student student = item.getStudent();
            boolean isSingleStudent = item.singleStudent;
            // Female students get the girl image and all others the boy image; it serves as the
            // placeholder while loading and as the fallback when avatarURL is null.
            int defaultHeaderId = student.gender == Gender.FEMALE ? R.drawable.ic_student_girl : R.drawable.ic_student_boy;
            updateElectricity(context, student);
            updateContentLayout(context, isSingleStudent);

            GlideRequest<Drawable> glideRequest = GlideApp.with(context).load(student.avatarURL);
            glideRequest.fallbackId(defaultHeaderId);
            glideRequest.placeholderId(defaultHeaderId);
            glideRequest.noAnimation();
            glideRequest.into(avatar);

            fullName.setText(student.fullName);
            school.setText(student.school);
            clazz.setText(student.clazz);
            // With no seat number the text is set to null, which clears any seat left from a
            // recycled card.
            seat.setText(student.seatNo != null ? context.getString(R.string.seat, student.seatNo) : null);

            // Listeners are replaced on every bind so they always hold this bind's student and
            // callback.
            itemView.setOnClickListener(new StudentActionListener(this, callback, student));
            electricityGroup.setOnClickListener(new StudentClickListener(this, callback, student));
        }

        private void updateElectricity(Context context, Student student) {
            // Device students show the battery badge. Otherwise the badge is INVISIBLE rather than
            // GONE, so it keeps its space and the card layout stays the same.
            if (student.isDevice) {
                electricityGroup.setVisibility(View.VISIBLE);
                // Only ENOUGH counts as enough; any other electricity type gets the low-battery
                // icon, color, text and background.
                boolean isEnough = student.electricityType == SchoolIDCard.ElectricityType.ENOUGH;
                electricityIcon.setImageDrawable(ContextCompat.getDrawable(context, isEnough ? R.drawable.ic_electricity_enough : R.drawable.ic_electricity_lack));
                electricityType.setTextColor(ContextCompat.getColor(context, isEnough ? R.color.colorPrimary : R.color.frequently_used_60));
                electricityType.setText(context.getString(isEnough ? R.string.electricity_enough_string : R.string.electricity_lack_string));
                ViewCompat.setBackground(electricityGroup, ContextCompat.getDrawable(context, isEnough ? R.drawable.shape_rect_color_primary : R.drawable.shape_rect_column_frequently));
            } else {
                electricityGroup.setVisibility(View.INVISIBLE);
            }
        }
    }

    static class StudentItem implements GalleryItem2 {
        private final Student student;
        /**
         * True when the student list held exactly one entry; it selects the wide single-card
         * layout.
         */
        private final boolean singleStudent;
        StudentItem(Student student, boolean single) {
            this.student = student;
            this.singleStudent = single;
        }

        public Student getStudent() {
            return student;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    public interface GalleryItem2 {
        int getViewType();
    }
}
