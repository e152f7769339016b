/*
 * Shows homework search results grouped by day. replaceItems and addItems sort HomeworkDetails
 * into an insertion-ordered map keyed by the formatted date, and kc() turns that map into a date
 * header followed by one subject row per entry. Each row reports its view type through y() (1
 * header, 2 empty, 3 subject). getItemViewType reads that type from C(), and createItemHolder and
 * bindItemHolder switch on the same numbers, handing any other type to the base class. Subject
 * rows send their homeworkID to the listener set through setClickListener.
 */
package com.pridano.edu.ui.homework.filter.result;

import android.content.Context;
import android.edu.business.domain.Teacher;
import android.edu.business.domain.homework.HomeworkDetails;
import android.edu.business.domain.homework.Subject;
import android.support.core.ahu;
import android.support.core.ahw;
import android.support.core.aie;
import android.support.v4.app.g;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.util.DateUtil;
import com.pridano.edu.widget.CircleTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FilterResultAdapter extends ahw {
    private final Context context;
    private final g fragment;
    /**
     * Keeps days in the order they first appear in the input, even though the field is typed
     * HashMap; kc() walks it in that order, so headers follow input order rather than being
     * sorted.
     */
    private final HashMap<String, List<HomeworkDetails>> groupedDetails = new LinkedHashMap<>();
    /**
     * Stays null until setClickListener is called; subject rows then ignore taps.
     */
    private OnHomeworkClickListener listener;

    FilterResultAdapter(Context context, g fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((a) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Clears first, so the result holds only this list. addItems instead merges into the existing
     * day groups: an entry from a later page on a day already present joins that day and gets no
     * new header.
     */
    void replaceItems(List<HomeworkDetails> list) {
        groupedDetails.clear();
        addItems(list);
    }

    void addItems(List<HomeworkDetails> list) {
        // A null list becomes an empty one, so nothing changes.
        groupByDate(list == null ? Collections.emptyList() : list);
    }

    private void groupByDate(List<HomeworkDetails> allDetails) {
        if (allDetails != null && !allDetails.isEmpty()) {
            int detailSize = allDetails.size();
            for (int i = 0; i < detailSize; i++) {
                final HomeworkDetails details = allDetails.get(i);
                // Keys have day precision, so entries on the same calendar day share one group
                // whatever their time of day; an entry whose key formats empty is dropped.
                String dateKey = DateUtil.formatDate("yyyy年MM月dd日", details.time);
                if (!TextUtils.isEmpty(dateKey)) {
                    if (!groupedDetails.containsKey(dateKey)) {
                        List<HomeworkDetails> group = new ArrayList<>();
                        group.add(details);
                        groupedDetails.put(dateKey, group);
                    } else {
                        // The group is appended to, so entries within a day keep their input
                        // order.
                        List<HomeworkDetails> group = groupedDetails.get(dateKey);
                        group.add(details);
                        groupedDetails.put(dateKey, group);
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the groups after the base cleanup, so kc() builds nothing until new items are
        // added.
        groupedDetails.clear();
    }

    @Override
    protected void kc() {
        // The header uses the first entry's time, the same time used for grouping. A group
        // whose first entry is null gets no header. Null entries are skipped.
        if (!groupedDetails.isEmpty()) {
            for (Map.Entry<String, List<HomeworkDetails>> detailEntry : groupedDetails.entrySet()) {
                List<HomeworkDetails> group = detailEntry.getValue();
                for (int i = 0; i < group.size(); i++) {
                    HomeworkDetails details = group.get(i);
                    if (details != null) {
                        if (i == 0) a(new DateHeaderItem(details.time));
                        a(new SubjectItem(details));
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type from the y() of the item at this position; with no items, the base type
        // is used.
        return !C().isEmpty() ? ((aie) C().get(position)).y() : super.getItemViewType(position);
    }

    /**
     * Types match the items' y(): 1 is the date header, 3 a subject row and 2 the empty row; any
     * other type is built by the base class with the listener.
     */
    public a createItemHolder(ViewGroup parent, int viewType) {
        a holder;
        switch (viewType) {
            case 1: {
                holder = new SubjectTitleHolder(parent);
                break;
            }
            case 3: {
                holder = new SubjectHolder(parent);
                break;
            }
            case 2: {
                holder = new EmptyHolder(parent);
                break;
            }
            default: {
                holder = a(parent, viewType, listener);
                break;
            }
        }
        return holder;
    }

    public void bindItemHolder(a holder, int position) {
        // Switches on the holder's type, so the item at this position must report the same y() as
        // the one the holder was created for, or the casts fail.
        switch (holder.getItemViewType()) {
            case 3: {
                ((SubjectHolder) holder).bind(fragment, (SubjectItem) C().get(position), listener);
                break;
            }
            case 2: {
                ((EmptyHolder) holder).bind(fragment, (EmptyItem) C().get(position));
                break;
            }
            case 1: {
                ((SubjectTitleHolder) holder).bind(fragment, (DateHeaderItem) C().get(position));
                break;
            }
            default: {
                a(holder, (aie) C().get(position));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return cW();
    }

    void setClickListener(OnHomeworkClickListener listener) {
        this.listener = listener;
    }

    public static class EmptyHolder extends a<FilterResultAdapter.EmptyItem> {
        EmptyHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_homework_details_empty);
        }

        /**
         * Sets nothing; the row shows only the adapter_homework_details_empty layout.
         */
        void bind(g fragment, EmptyItem item) {

        }
    }

    static class SubjectHolder extends a<SubjectItem> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.subject_name)
        TextView subjectName;
        @BindView(R.id.subject_icon)
        CircleTextView subjectIcon;

        SubjectHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_homework_details_subject);
        }

        /**
         * A missing teacher or subject leaves those texts and icon values null; the row time comes
         * from updateTime, while grouping and headers use time.
         */
        void bind(g fragment, SubjectItem item, final OnHomeworkClickListener listener) {
            final HomeworkDetails details = item.details;
            final Teacher teacher = details.teacher;
            final Subject subject = details.subject;
            name.setText(teacher != null ? teacher.name : null);
            subjectName.setText(details.homeworkContent);
            subjectIcon.setIconText(subject != null ? subject.abbreviation : null).setIconColor(subject != null ? subject.themeColor : null);
            time.setText(DateUtil.toFriendlyTime(details.updateTime));
            // A new listener is set on every bind, so a recycled row opens the homeworkID of its
            // current details; with a null listener, taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHomeworkClick(details.homeworkID);
                    }
                }
            });
        }
    }

    static class SubjectTitleHolder extends a<DateHeaderItem> {
        @BindView(R.id.subject_title)
        TextView subjectTitle;

        SubjectTitleHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_homework_filter_subject_title);
        }

        void bind(g fragment, DateHeaderItem item) {
            subjectTitle.setText(item.getTitle());
        }
    }

    public interface OnHomeworkClickListener extends ahu {
        void onHomeworkClick(String homeworkID);
    }

    /**
     * Wraps one HomeworkDetails as a subject row of type 3.
     */
    private static class SubjectItem implements ListItem {
        private final HomeworkDetails details;

        SubjectItem(HomeworkDetails details) {
            this.details = details;
        }

        @Override
        public int y() {
            return 3;
        }
    }

    /**
     * Header row of type 1; date is the time of the group's first entry.
     */
    private static class DateHeaderItem implements ListItem {
        private final long date;

        DateHeaderItem(long date) {
            this.date = date;
        }

        /**
         * Compares years only: true when date is nonzero and formats to the same year as now, so a
         * date of 0 is always false.
         */
        boolean isToday() {
            if (date != 0) {
                String year = DateUtil.format("yyyy年", System.currentTimeMillis());
                if (year != null && year.equals(getYear())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Headers from the current year show only month and day; older dates and 0 show the full
         * yyyy年MM月dd日 form.
         */
        String getTitle() {
            return isToday() ? getMonthDay() : getFullDate();
        }

        String getFullDate() {
            return DateUtil.format("yyyy年MM月dd日", date);
        }

        String getMonthDay() {
            return DateUtil.format("MM月dd日", date);
        }

        String getYear() {
            return DateUtil.format("yyyy年", date);
        }

        @Override
        public int y() {
            return 1;
        }
    }

    /**
     * Row of type 2, shown by EmptyHolder.
     */
    private static class EmptyItem implements ListItem {

        @Override
        public int y() {
            return 2;
        }
    }

    /**
     * Common type for this adapter's rows; each row supplies its view type through y().
     */
    public interface ListItem extends aie {
    }
}
