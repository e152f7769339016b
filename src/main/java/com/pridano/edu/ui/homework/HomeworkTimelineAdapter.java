/*
 * RecyclerView adapter for one day's homework list, with three row kinds: empty, standard homework
 * and placeholder. setHomeworks and clear fill and empty the raw homeworks list. Item count, view
 * types and bound rows all come from the separate items list. An AdapterDataObserver is registered
 * on construction and removed in destroy, so it hears every notify call in between. markRead flips
 * one homework's read flag and notifies the adapter.
 */
package com.pridano.edu.ui.homework;

import android.content.Context;
import android.edu.business.domain.Teacher;
import android.edu.business.domain.homework.HomeworkDetails;
import android.edu.business.domain.homework.Subject;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.util.DateFormatUtil;
import com.pridano.edu.widget.CircleTextView;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class HomeworkTimelineAdapter extends BaseHolderAdapter<HomeworkTimelineAdapter.BaseHolder> {

    private final Context context;

    private final Fragment fragment;

    private OnItemClickListener itemClickListener;

    /**
     * Raw data from the presenter; the items list below is what the RecyclerView actually reads.
     */
    final List<HomeworkDetails> homeworks = new ArrayList<>();

    /**
     * Drives getItemCount and getItemViewType; each entry reports one of the view types 1, 2 or 3.
     */
    final List<HomeworkTimelineAdapter.ItemRow> items = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(String homeworkID, int position);
    }

    private static class PlaceholderRow implements ItemRow {

        @Override
        public int getViewType() {
            // Type 3 maps to PlaceholderHolder in onCreateViewHolder.
            return 3;
        }

    }

    private final RecyclerView.AdapterDataObserver adapterDataObserver = new TimelineDataObserver(this);

    HomeworkTimelineAdapter(Context context, Fragment fragment) {
        super(context);

        this.context = context;
        this.fragment = fragment;

        // Registered here and unregistered in destroy, so the owner must call destroy to end the
        // registration.
        registerAdapterDataObserver(adapterDataObserver);
    }

    /**
     * Replaces rather than appends, since the old list is cleared first. The argument must not be
     * null because addAll is called on it.
     */
    void setHomeworks(List<HomeworkDetails> homeworks) {
        clear();
        this.homeworks.addAll(homeworks);
    }

    /**
     * Clears only homeworks, not items, and does not notify. The fragment follows each call with
     * notifyDataSetChanged.
     */
    public void clear() {
        if (this.homeworks != null) {
            this.homeworks.clear();
        }
    }

    public void destroy() {
        unregisterAdapterDataObserver(adapterDataObserver);
        items.clear();
    }

    /**
     * Stops at the first homework with a matching id. HomeworkRow copies isReaded when it is
     * built, so the change shows only in rows built after this call.
     */
    void markRead(String readHomeworkId) {
        if (!TextUtils.isEmpty(readHomeworkId) && homeworks != null && !homeworks.isEmpty()) {
            int size = homeworks.size();
            for (int i = 0; i < size; i++) {
                HomeworkDetails details = homeworks.get(i);
                if (details != null && TextUtils.equals(details.homeworkID, readHomeworkId)) {
                    details.isReaded = true;
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position)
                .getViewType();
    }

    void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1, 2 or 3 returns null, so every row must report one of these three.
        switch (viewType) {
            // 没有作业
            case 1: {
                return new EmptyHolder(context, parent);
            }
            case 2: {
                return new StandardHolder(context, parent);
            }
            // 有占位符item
            case 3: {
                return new PlaceholderHolder(context, parent);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Only standard rows (type 2) get the click listener. Other holders get the two-argument
        // bind, which does nothing unless a holder overrides it.
        if (holder.getItemViewType() != 2) {
            holder.bind(fragment, items.get(position));
        } else {
            // 普通模式，有作业
            holder.bind(fragment, items.get(position), itemClickListener);
        }
    }

    /**
     * Both bind methods are empty, so each holder overrides only the one its row type is bound
     * with.
     */
    abstract static class BaseHolder<TI extends ItemRow> extends BaseViewHolder {

        BaseHolder(Context context, ViewGroup parent, int layout) {
            super(context, parent, layout);
        }

        void bind(Fragment fragment, TI item) {
        }

        void bind(Fragment fragment, TI item, HomeworkTimelineAdapter.OnItemClickListener itemClickListener) {
        }
    }

    // 占位符
    public static class PlaceholderHolder extends BaseHolder<PlaceholderRow> {

        PlaceholderHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.default_list_placeholder);
        }

        @Override
        public void bind(Fragment fragment, PlaceholderRow item) {
        }

    }

    // 普通模式holder
    public static class StandardHolder extends BaseHolder<HomeworkRow> {

        TextView name;

        TextView subjectName;

        CircleTextView subjectIcon;

        TextView time;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_homework_details_subject);
        }

        @Override
        public void bind(Fragment fragment, HomeworkRow item, HomeworkTimelineAdapter.OnItemClickListener itemClickListener) {

            // Details are dereferenced directly, but teacher and subject may be null. When they
            // are, the name or content text is set to null and shows nothing.
            final HomeworkDetails details = item.getDetails();

            // 获取当前context
            Context context = fragment.getContext();
            Teacher teacher = details.teacher;
            Subject subject = details.subject;

            // Colors follow the row's read flag; read rows use the hint color for all three texts.
            name.setTextColor(ContextCompat.getColor(context, item.getNameColor()));
            subjectName.setTextColor(ContextCompat.getColor(context, item.getSubjectColor()));
            time.setTextColor(ContextCompat.getColor(context, item.getTimeColor()));

            name.setText(teacher != null ? teacher.name : null);
            // The homework content appears only when a subject is present, even though the content
            // itself comes from details.
            subjectName.setText(subject != null ? details.homeworkContent : null);
            subjectIcon
                    .setText(subject != null ? subject.abbreviation : null)
                    .setDimmed(item.isRead)
                    .setColor(subject != null ? subject.themeColor : null);
            time.setText(DateFormatUtil.formatHourMinute(details.updateTime));

            // 点击item
            itemView.setOnClickListener(new HomeworkItemClickListener2(this, itemClickListener, details));
        }

    }

    // 空的时候
    public static class EmptyHolder extends BaseHolder<ItemRow> {

        EmptyHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.default_timeline_empty);
        }

    }

    // 作业的实体bean
    static class HomeworkRow implements ItemRow {

        private final HomeworkDetails details;

        private final boolean isRead;

        HomeworkRow(HomeworkDetails details) {
            this.details = details;
            // The read state is copied once, so later changes to details.isReaded do not reach
            // this row.
            this.isRead = this.details.isReaded;
        }

        public HomeworkDetails getDetails() {
            return details;
        }

        // 字体颜色
        int getSubjectColor() {
            // Read rows use one hint color. Unread rows use primary for the subject and tertiary
            // for name and time.
            return isRead ? R.color.color_text_hint : R.color.palette_text_primary;
        }

        int getNameColor() {
            return isRead ? R.color.color_text_hint : R.color.palette_text_tertiary;
        }

        int getTimeColor() {
            return isRead ? R.color.color_text_hint : R.color.palette_text_tertiary;
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }

    // item
    public interface ItemRow {
        int getViewType();
    }

}
