/*
 * Adapter for the student picker menu. Displayed rows live in items, and each row supplies its own
 * view type. The constructor registers MenuDataObserver on the adapter, so it receives every
 * change notification. Each NormalHolder shows one student's name and avatar, using a gender-based
 * default image, and reports a tap to OnMenuSelectListener with that student's ID.
 */
package com.pridano.edu.ui.psy.archive;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.Student;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.pridano.edu.R;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;

public class PsyMenuAdapter extends BaseHolderAdapter<PsyMenuAdapter.MenuViewHolder> {
    public interface MenuItem {
        int getViewType();
    }

    /**
     * The count and view types are read only from this list; setStudents stores the source list
     * but does not touch it.
     */
    final List<MenuItem> items = new ArrayList<>();
    List<Student> students;
    private OnMenuSelectListener callback;

    PsyMenuAdapter(Context context) {
        super(context);
        // Field initialisers run before the constructor body, so dataObserver is already set when
        // it is registered here.
        registerAdapterDataObserver(dataObserver);
    }

    void setStudents(List<Student> students) {
        this.students = students;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public void setCallback(OnMenuSelectListener callback) {
        this.callback = callback;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1 gets a holder, and it matches the value StudentMenuItem returns; any
        // other type returns null.
        switch (viewType) {
            case 1:
                return new NormalHolder(context, parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder itemHolder, int itemPosition) {
        // The holder type is raw, so the item is passed unchecked. NormalHolder receives it as a
        // StudentMenuItem, which holds only while rows of type 1 are StudentMenuItems.
        itemHolder.bind(items.get(itemPosition), callback);
    }

    interface OnMenuSelectListener {
        void onSelect(String studentId);
    }

    public static abstract class MenuViewHolder<HH extends MenuItem> extends BaseViewHolder {
        protected MenuViewHolder(Context context, ViewGroup parent, int contentResId) {
            super(context, parent, contentResId);
        }

        /**
         * Does nothing in the base class; subclasses override it to fill their views and attach
         * the click listener.
         */
        public void bind(HH item, OnMenuSelectListener callback) {
        }
    }

    static class StudentMenuItem implements MenuItem {
        private Student student;

        StudentMenuItem(Student student) {
            this.student = student;
        }

        @Override
        public int getViewType() {
            return 0x1;
        }
    }

    public static class NormalHolder extends MenuViewHolder<StudentMenuItem> {
        ImageView icon;
        TextView title;

        NormalHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.recycle_item_psy_menu);
        }

        @Override
        public void bind(StudentMenuItem item, OnMenuSelectListener callback) {
            super.bind(item, callback);
            final Student student = item.student;
            title.setText(student.fullName);
            int defImage;
            // Any gender other than MALE, including null, gets the girl default image.
            if (student.gender == Gender.MALE) {
                defImage = R.drawable.ic_head_boy;
            } else {
                defImage = R.drawable.ic_head_girl;
            }
            // The default image is shown while the avatar loads and is used as the fallback when
            // the URL is null; noAnimation drops the transition when the image appears.
            GlideRequest<Drawable> request = GlideApp.with(itemView.getContext())
                    .load(student.avatarURL);
            request.fallbackId(defImage);
            request.placeholderId(defImage);
            request.noAnimation();
            request.into(icon);
            // A new listener is attached on each bind so a recycled row reports the student it
            // currently shows.
            itemView.setOnClickListener(new StudentClickListener(this, callback, student));
        }
    }

    private RecyclerView.AdapterDataObserver dataObserver = new MenuDataObserver(this);
}
