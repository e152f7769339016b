/*
 * Supplies the rows of the student-switch popup list. Each row shows a student's avatar and name
 * and marks the selected entry. The list of single-select student entries is stored by setItems
 * and read only when rows are counted or bound. Each bind wraps the entry and passes it, with a
 * last-row flag and the current listener, to the holder. The holder then sets the images, the
 * background and the click handler.
 */
package com.pridano.edu.widget.student;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.SingleSelect;
import android.edu.business.domain.Student;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.bumptech.glide.request.RequestOptions;
import com.pridano.edu.widget.student.StudentChangePopWindow.OnStudentSelectListener;

import java.util.List;

/**
 * 学生切换弹窗的列表适配器
 */
public class StudentChangePopWindowAdapter extends RecyclerView.Adapter<StudentChangePopWindowAdapter.Holder> {
    private Context context;
    private List<SingleSelect<Student>> items;
    private OnStudentSelectListener listener;

    StudentChangePopWindowAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the reference. The adapter reads the list afresh on every count and bind.
     */
    public void setItems(List<SingleSelect<Student>> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SelectableStudent item = null;
        boolean isLast = false;
        if (items != null && !items.isEmpty()) {
            item = new SelectableStudent(items.get(position));
            // The last row is detected by index. With three items, position 2 gives true, and that
            // row gets the bottom background.
            isLast = items.size() - 1 == position;
        }
        // A null entry in the list leaves the row unbound.
        if (item != null && item.item != null) {
            holder.bind(item, isLast, listener);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids change when items shift.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    public void setListener(OnStudentSelectListener listener) {
        this.listener = listener;
    }

    static class Holder extends BaseViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.ll_content)
        View llContent;

        Holder(ViewGroup parent) {
            super(parent, R.layout.adapter_student_change_pop);
        }

        void bind(final SelectableStudent entry, boolean isLast, final OnStudentSelectListener listener) {
            SingleSelect<Student> singleS = entry.item;
            final Student student = singleS.student;
            if (student != null) {
                // Any gender other than FEMALE, including a missing one, uses the boy icon.
                int head = student.gender == Gender.FEMALE
                        ? R.drawable.icon_nav_head_girl
                        : R.drawable.icon_nav_head_boy;
                String avatarUrl = student.avatarURL;
                // The gender icon serves both as the placeholder while loading and as the image on
                // failure, and the result is cropped to a circle.
                GlideApp.with(itemView.getContext())
                        .load(avatarUrl)
                        .placeholderId(head)
                        .apply(RequestOptions.errorOf(head))
                        .apply(RequestOptions.circleCropTransform())
                        .into(avatar);

                name.setText(student.fullName);
            }
            // Only the last row gets the bottom-edge selector, and every other row gets the middle
            // one.
            int bgId = isLast ? R.drawable.btn_pop_student_bottom_selector : R.drawable.btn_pop_student_mid_selector;
            ViewCompat.setBackground(llContent, ContextCompat.getDrawable(itemView.getContext(), bgId));
            // INVISIBLE keeps the check mark's space, so names stay aligned whether or not a row
            // is selected.
            imgSelect.setVisibility(singleS.isSelect ? View.VISIBLE : View.INVISIBLE);
            // The listener is captured at bind time, so a later setListener reaches only rows
            // bound afterwards. A click reports just the student's ID.
            llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (student != null) {
                            listener.onStudentSelected(student.studentID);
                        }
                    }
                }
            });
        }

    }

    // 学生选项
    static class SelectableStudent {
        /**
         * The entry is wrapped anew on every bind and is not kept between binds.
         */
        SingleSelect<Student> item;

        SelectableStudent(SingleSelect<Student> item) {
            this.item = item;
        }

    }
}
