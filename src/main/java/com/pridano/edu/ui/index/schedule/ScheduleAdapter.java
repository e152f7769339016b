/*
 * Adapter used for both the schedule table's course grid and its time column. Its mode value and
 * compactLayout decide, inside ScheduleDataObserver, which row class wraps each course. Each row's
 * view type then picks the holder: 1 gives the first-column holder, 2 the plain child and 3 the
 * horizontal child. Rows are rebuilt from courses only when a data change is notified, so
 * setCourses and setCompactLayout must come before notifyDataSetChanged.
 */
package com.pridano.edu.ui.index.schedule;

import android.content.Context;
import android.edu.business.domain.ScheduleCourse;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.domain.ItemCompare;
import com.pridano.edu.ui.index.schedule.child.ScheduleChildFirstHolder;
import com.pridano.edu.ui.index.schedule.child.ScheduleChildHolder;
import com.pridano.edu.ui.index.schedule.child.ScheduleHorizontalChildHolder;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends BaseHolderAdapter<ScheduleAdapter.ScheduleViewHolder> {
    /**
     * Twenty numeral strings; index i holds the numeral for i + 1.
     */
    public static final String[] chineseNumerals =
            {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二",
                    "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十"};

    List<ScheduleCourse> courses;
    List<ItemCompare> items = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver dataObserver;
    private Context context;
    boolean compactLayout;
    /**
     * Mode given at construction: ScheduleHolder passes 1 for the course grid and 2 for the time
     * column. It is separate from a row's view type.
     */
    int type;

    public ScheduleAdapter(Context context, int type) {
        super(context);
        this.dataObserver = new ScheduleDataObserver(this);
        this.context = context;
        this.type = type;
        registerAdapterDataObserver(dataObserver);
    }

    void setCourses(List<ScheduleCourse> courses) {
        this.courses = courses;
    }

    void setCompactLayout(boolean compactLayout) {
        this.compactLayout = compactLayout;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return items.get(i).getViewType();
    }

    @Override
    public void onBindViewHolder(ScheduleAdapter.ScheduleViewHolder scheduleViewHolder, int pos) {
        // The cast requires every row added by the observer to implement ScheduleRowItem.
        ScheduleRowItem scheduleItem = (ScheduleRowItem) items.get(pos);
        scheduleViewHolder.bind(scheduleItem);
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        ScheduleViewHolder holder = null;
        switch (type) {
            // These type numbers must match getViewType of the row classes built in
            // ScheduleDataObserver.
            case 1: {
                holder = new ScheduleChildFirstHolder(context, parent);
                break;
            }
            case 2: {
                holder = new ScheduleChildHolder(context, parent);
                break;
            }
            case 3: {
                holder = new ScheduleHorizontalChildHolder(context, parent);
                break;
            }
            default: {
                break;
            }
        }
        return holder;
    }

    public interface ScheduleRowItem extends ItemCompare {
    }

    public abstract static class ScheduleViewHolder<II extends ScheduleRowItem>
            extends BaseViewHolder {
        public ScheduleViewHolder(Context context, ViewGroup parent, int layout) {
            super(context, parent, layout);
        }

        /**
         * Empty by default, so a subclass that does not override it shows nothing from the row.
         */
        public void bind(II item) {
        }
    }
}
