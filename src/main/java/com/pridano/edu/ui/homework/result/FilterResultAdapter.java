/*
 * Shows homework results grouped by calendar day. Details are grouped into an insertion-ordered
 * map keyed by formatted date. onDataChanged then feeds the base adapter a date title followed by
 * one row per detail, for each group. setDetails replaces the groups while addDetails merges a
 * further page into them, so a day split across pages still forms one group. View types 1, 2 and 3
 * map to the title, spacer and subject holders, and the base adapter creates and binds any other
 * type.
 */
package com.pridano.edu.ui.homework.result;

import android.content.Context;
import android.edu.business.domain.Teacher;
import android.edu.business.domain.homework.HomeworkDetails;
import android.edu.business.domain.homework.Subject;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.adapter.DelayedAdapter;
import com.pridano.edu.adapter.TriggerListener;
import com.pridano.edu.adapter.item.ViewTyped;
import com.pridano.edu.util.DateFormatUtil;
import com.pridano.edu.widget.CircleTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.pridano.edu.R;

/**
 * 筛选结果
 */
public class FilterResultAdapter extends DelayedAdapter {


    /**
     * Passed to every holder's bind call.
     */
    private final Fragment fragment;
    /**
     * Built as a LinkedHashMap, so groups iterate in the order their first entry arrived. Example:
     * results for days A, B, A give group A with two entries, then group B.
     */
    private final HashMap<String, List<HomeworkDetails>> groupedDetails = new LinkedHashMap<>();
    /**
     * Null until setSubjectListener is called. It is handed to each subject row and to holders the
     * base adapter creates.
     */
    private SubjectSelectListener subjectListener;
    private final Context context;


    FilterResultAdapter(Context context, Fragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
    }

    void setSubjectListener(SubjectSelectListener subjectListener) {
        this.subjectListener = subjectListener;
    }

    /**
     * Appends each result to the list for its formatted day, creating that list the first time the
     * day appears. Null or empty input changes nothing.
     */
    private void groupByDate(List<HomeworkDetails> results) {
        if (results == null || results.isEmpty()) {
            return;
        }

        int size = results.size();
        for (int i = 0; i < size; i++) {
            HomeworkDetails result = results.get(i);
            // 分组
            String dayList = DateFormatUtil.formatPatternAlt(
                    "yyyy\u5E74MM\u6708dd\u65E5",
                    result.time);

            // Entries whose date text is empty are dropped. The key comes from result.time, which
            // the group title later uses from its first entry as well.
            if (!TextUtils.isEmpty(dayList)) {
                if (!groupedDetails.containsKey(dayList)) {
                    List<HomeworkDetails> groupedResults = new ArrayList<>();
                    groupedResults.add(result);

                    groupedDetails.put(dayList, groupedResults);
                } else {
                    List<HomeworkDetails> groupedResults = groupedDetails.get(dayList);
                    groupedResults.add(result);

                    groupedDetails.put(dayList, groupedResults);
                }
            }
        }
    }

    /**
     * Null becomes an empty list, which groupByDate ignores, so the existing groups stay
     * untouched.
     */
    void addDetails(List<HomeworkDetails> results) {
        if (results == null) {
            results = Collections.emptyList();
        }
        groupByDate(results);
    }

    void setDetails(List<HomeworkDetails> results) {
        // Clearing first makes this a replace, unlike addDetails, which merges into the existing
        // groups.
        groupedDetails.clear();
        addDetails(results);
    }

    @Override
    protected void onDataChanged() {
        // With no groups, no rows are added.
        if (groupedDetails.isEmpty()) {
            return;
        }

        for (Map.Entry<String, List<HomeworkDetails>> entry : groupedDetails.entrySet()) {
            List<HomeworkDetails> list = entry.getValue();

            int size = list.size();
            for (int i = 0; i < size; i++) {
                HomeworkDetails result = list.get(i);

                if (result != null) {
                    // Only the first entry of a group adds the header, and that entry's time
                    // decides the date shown. Example: a group of three non-null entries yields
                    // four rows, one title followed by three subject rows.
                    if (i == 0) {
                        addItem(new DateTitleItem(result.time));
                    }

                    addItem(new SubjectItem(result));
                }
            }
        }
    }

    /**
     * Marker type for this adapter's rows. The view type each row returns drives both holder
     * creation and binding.
     */
    public interface ResultItem extends ViewTyped {

    }

    /**
     * Header row for one day group, holding the time value of the group's first entry.
     */
    private static class DateTitleItem implements ResultItem {

        private final long date;

        DateTitleItem(long date) {
            this.date = date;
        }

        String getMonthDay() {
            return DateFormatUtil.formatPattern("MM月dd日", date);
        }

        String getFullDate() {
            return DateFormatUtil.formatPattern("yyyy年MM月dd日", date);
        }

        String getYear() {
            return DateFormatUtil.formatPattern("yyyy年", date);
        }

        /**
         * A zero date never counts as the current year, so it falls back to the full date.
         * Otherwise, the year text of now and of the date are compared.
         */
        boolean isCurrentYear() {
            if (date != 0) {
                String currentYear = DateFormatUtil.formatPattern("yyyy年", System.currentTimeMillis());

                if (currentYear != null) {
                    return currentYear.equals(getYear());
                }
            }

            return false;
        }

        /**
         * Omits the year for a date in the current year, and shows the full date otherwise.
         */
        String getDate() {
            return isCurrentYear() ? getMonthDay() : getFullDate();
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    private static class SpacerItem implements ResultItem {

        @Override
        public int getViewType() {
            return 2;
        }
    }

    /**
     * Row for one homework detail. Its details supply the teacher, subject, content and update
     * time when the row is bound.
     */
    static class SubjectItem implements ResultItem {
        private final HomeworkDetails details;


        SubjectItem(HomeworkDetails details) {
            this.details = details;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    /**
     * Receives subject row clicks. It extends the base adapter's trigger listener so it can also
     * be passed to createViewHolder.
     */
    public interface SubjectSelectListener extends TriggerListener {
        void onSubjectClick(String studentId);
    }


    static class SubjectTitleHolder extends BaseHolder<DateTitleItem> {

        TextView subjectTitle;

        SubjectTitleHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_homework_filter_subject_title);
        }

        void bind(Fragment fragment, DateTitleItem item) {
            subjectTitle.setText(item.getDate());
        }
    }

    public static class SpacerHolder extends BaseHolder<SpacerItem> {

        SpacerHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_homework_details_empty);
        }

        void bind(Fragment fragment, SpacerItem item) {
        }
    }

    static class SubjectHolder extends BaseHolder<SubjectItem> {

        TextView subjectName;

        CircleTextView subjectIcon;

        TextView name;

        TextView time;

        SubjectHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_homework_details_subject);
        }

        /**
         * Teacher and subject may be null, and their texts then become null instead of failing.
         * The click listener is rebuilt on every bind so it always carries the detail this
         * recycled holder now shows.
         */
        void bind(Fragment fragment, SubjectItem item, SubjectSelectListener clickListener) {
            HomeworkDetails details = item.details;
            Teacher teacher = details.teacher;
            Subject subject = details.subject;

            name.setText(teacher != null ? teacher.name : null);

            subjectName.setText(details.homeworkContent);
            subjectIcon.setText(subject != null ? subject.abbreviation : null)
                    .setColor(subject != null ? subject.themeColor : null);

            time.setText(DateFormatUtil.formatHourMinute(details.updateTime));

            itemView.setOnClickListener(new HomeworkItemClickListener(this, clickListener, details));
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 3 come from the items built in onDataChanged. Any other type goes to the base
        // adapter together with the subject listener.
        switch (viewType) {
            case 1:
                return new SubjectTitleHolder(parent);
            case 2:
                return new SpacerHolder(parent);
            case 3:
                return new SubjectHolder(parent);
            default:
                return createViewHolder(parent, viewType, subjectListener);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The holder's type decides the cast, so it must match the item at this position.
        // getItemViewType derives both from the same item.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 1:
                ((SubjectTitleHolder) holder).bind(fragment, (DateTitleItem) getItems().get(position));
                break;
            case 2:
                ((SpacerHolder) holder).bind(fragment, (SpacerItem) getItems().get(position));
                break;
            case 3:
                ((SubjectHolder) holder).bind(fragment,
                        (SubjectItem) getItems().get(position),
                        subjectListener);
                break;
            default:
                bindViewHolder(holder, (ViewTyped) getItems().get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return getItemCount2();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty item list never gets indexed here; the base adapter supplies the type instead.
        if (!getItems().isEmpty()) {
            return ((ViewTyped) getItems().get(position)).getViewType();
        }

        return super.getItemViewType(position);
    }

    @Override
    public void destroy() {
        // Also clears the groups, so a later onDataChanged adds nothing.
        super.destroy();
        groupedDetails.clear();
    }
}
