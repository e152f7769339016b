/*
 * Shows a row of selectable student avatars, where position 0 is styled as the entry for all
 * students. setData only stores the selections and resets selectedIndex. The displayed items list
 * is rebuilt by HeaderObserver when notifyDataSetChanged fires, so callers must call setData and
 * then notify. select moves the isSelect flag between selections without notifying, so a redraw
 * also needs a notify. Each StudentHolder reads the selected state, the list size and its own
 * position at bind time to choose width, colour, alpha, placeholder and background.
 */
package com.pridano.edu.ui.message.attendance;

import android.content.Context;
import android.edu.business.domain.Gender;
import android.edu.business.domain.SingleSelect;
import android.edu.business.domain.Student;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HeaderGridViewAdapter extends BaseHolderAdapter<HeaderGridViewAdapter.GridViewHolder> {
    /**
     * This is an index into selections. setData resets it to 0 without touching any flags, so
     * select assumes the first selection is the selected one after new data.
     */
    private int selectedIndex;
    private ItemClickListener itemClickListener;
    /**
     * This list is filled only by HeaderObserver.onChanged. It skips null selections and null
     * students, so its positions line up with selections indexes only when nothing was skipped.
     */
    final List<GridItem> items = new ArrayList<>();

    List<SingleSelect<Student>> selections;

    /**
     * The adapter registers its own observer at construction, so every full data change rebuilds
     * items before the RecyclerView rebinds.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new HeaderObserver(this);

    public HeaderGridViewAdapter(Context context) {
        super(context);
        registerAdapterDataObserver(dataObserver);
    }

    private boolean isLargeList() {
        // The threshold counts raw selections: with 4 entries each cell fills its width, and with
        // 5 or more cells wrap their content.
        return selections.size() >= 5;
    }

    public void select(int position) {
        // With zero or one student there is nothing to switch to, so the call is ignored.
        if (selections.size() < 2) {
            return;
        }

        if (position == selectedIndex) {
            return;
        }

        // The new flag is set before the old one is cleared. An index outside selections throws
        // from get.
        selections.get(position).isSelect = true;
        selections.get(selectedIndex).isSelect = false;
        selectedIndex = position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public void setData(List<SingleSelect<Student>> studentSelections) {
        selectedIndex = 0;
        selections = studentSelections;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // The large-list flag is computed per bind from the current selections size.
        holder.bind(context, items.get(position), isLargeList(), itemClickListener);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1, which StudentItem reports, builds a holder.
        switch (viewType) {
            case 1:
                return new StudentHolder(context, parent);
        }

        return null;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * II ties each holder to the GridItem type it binds, so StudentHolder receives a StudentItem
     * directly.
     */
    public static abstract class GridViewHolder<II extends GridItem> extends BaseViewHolder {
        GridViewHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        public abstract void bind(Context context, II gridItem, boolean isLargeList, ItemClickListener itemClickListener);
    }

    public static class StudentHolder extends HeaderGridViewAdapter.GridViewHolder<StudentItem> {
        ImageView avatar;
        TextView name;
        View content;

        StudentHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_leave_header_student);
        }

        @Override
        public void bind(Context context,
                         StudentItem studentItem, boolean isLargeList, ItemClickListener itemClickListener) {

            Student student = studentItem.getStudent();

            // The adapter position decides both the placeholder and the background, because
            // position 0 is the all-students entry.
            int position = getAdapterPosition();

            // For large lists, content wraps its width and gets horizontal padding equal to the
            // profile stroke width. For short lists, content fills the cell.
            if (isLargeList) {
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                content.setLayoutParams(lp);

                int padding = context.getResources().getDimensionPixelOffset(R.dimen.profile_stroke_width);
                content.setPadding(padding, 0, padding, 0);
            } else {
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                content.setLayoutParams(lp);
            }

            name.setText(student.fullName);
            name.setTextColor(studentItem.getTextColor(context));

            int res = studentItem.getAvatarPlaceholder(getAdapterPosition());

            GlideApp.with(context).load(student.avatarURL)
                    .placeholderId(res)
                    .error(res)
                    .noAnimation()
                    .into(avatar);

            ViewCompat.setBackground(avatar, studentItem.getBackground(context, position));

            itemView.setAlpha(studentItem.getAlpha());
            // A fresh listener is attached on every bind. It reads the adapter position at click
            // time rather than capturing it now.
            itemView.setOnClickListener(new StudentClickListener(this, itemClickListener));
        }
    }

    public interface GridItem {
        int getViewType();
    }

    static class StudentItem implements GridItem {
        private final SingleSelect<Student> selection;

        StudentItem(SingleSelect<Student> studentSelect) {
            selection = studentSelect;
        }

        private int getTextColor(Context context) {
            // A selected student gets the title colour, and any other student gets light grey.
            return ContextCompat.getColor(context, selection.isSelect
                    ? R.color.yk_toolbar_title_text_color
                    : R.color.text_grey_light);
        }

        // The first item stands for all students
        private int getAvatarPlaceholder(int position) {
            if (position == 0)
                return R.mipmap.icon_all_student;
            return getStudent().gender == Gender.MALE ? R.drawable.icon_user_boy :
                    R.drawable.icon_user_girl;
        }

        private float getAlpha() {
            // Unselected students are dimmed to 40% opacity.
            return selection.isSelect ? 1.0f : 0.4f;
        }

        private Student getStudent() {
            return selection.student;
        }

        private Drawable getBackground(Context context, int position) {
            // The all-students entry at position 0 gets a solid orange circle, and every other
            // entry gets a stroked outline.
            return ContextCompat.getDrawable(context,
                    position == 0 ? R.drawable.bg_avatar_circle_solid_orange : R.drawable.bg_stroke_avatar);
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }
}
