/*
 * Recycler adapter that shows a day's timeline as rows of three kinds: timeline entries, a
 * trailing footer and an empty placeholder. Callers set the backing list with setTimelines. The
 * displayed rows in items are rebuilt only when the registered data observer receives onChanged,
 * so a data-set change must be signalled for the list to update. Each row type reports a view type
 * number, onCreateViewHolder maps that number to a holder, and that holder binds its own item
 * type.
 */
package com.pridano.edu.ui.schedule;

import android.content.Context;
import android.edu.business.domain.Timeline;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.style.TimelineStyle;
import com.pridano.edu.style.TimelineStyleCache;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class TimelineAdapter extends BaseHolderAdapter<TimelineAdapter.ItemHolder> {

    /**
     * Source data set by setTimelines. The data observer reads it when it rebuilds items.
     */
    List<Timeline> timelines;

    /**
     * The rows actually displayed. The item count and view types come from here, not from
     * timelines.
     */
    final List<Item> items = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver dataObserver = new TimelineDataObserver(this);

    private final Context context;
    private final Fragment fragment;

    public TimelineAdapter(Context context, Fragment fragment) {
        super(context);
        this.context = context;
        this.fragment = fragment;
        // Registered in the constructor, so each notifyDataSetChanged rebuilds items from
        // timelines.
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * Stores the reference without copying or notifying, so the displayed rows stay as they are
     * until a data-set change is signalled.
     */
    public void setTimelines(List<Timeline> timelines) {
        this.timelines = timelines;
    }

    /**
     * Empties the caller's list in place, because setTimelines keeps the reference. items is not
     * touched until onChanged runs.
     */
    public void clear() {
        if (timelines != null) {
            timelines.clear();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.bind(fragment, items.get(position));
    }

    /**
     * These numbers match getViewType of EmptyItem (1), TimelineItem (2) and FooterItem (3). The
     * item decoration also treats 2 as a timeline entry.
     */
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new EmptyHolder(context, parent);
            case 2:
                return new StandardHolder(context, parent);
            case 3:
                return new FooterHolder(context, parent);
        }

        return null;
    }

    /**
     * Each displayed row implements this, and its view type number selects the holder created for
     * it.
     */
    public interface Item {

        int getViewType();
    }

    /**
     * Base holder typed by the item it binds. onBindViewHolder passes items through the raw type,
     * so the item at a position must match the holder its view type created.
     */
    public static abstract class ItemHolder<TI extends Item> extends BaseViewHolder {

        ItemHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        public abstract void bind(Fragment fragment, TI item);
    }

    /**
     * Shows a fixed layout when there are no timeline entries, with nothing to bind.
     */
    public static class EmptyHolder extends ItemHolder<EmptyItem> {

        EmptyHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.default_timeline_empty);
        }

        @Override
        public void bind(Fragment fragment, EmptyItem item) {

        }
    }

    /**
     * Placeholder layout after the last entry, with nothing to bind.
     */
    public static class FooterHolder extends ItemHolder<FooterItem> {

        FooterHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.default_list_placeholder);
        }

        @Override
        public void bind(Fragment fragment, FooterItem item) {

        }
    }

    public static class StandardHolder extends ItemHolder<TimelineItem> {

        ImageView icon;
        View content;
        TextView title;
        TextView timeNode;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.cell_timeline_standard);
        }

        @Override
        public void bind(Fragment fragment, TimelineItem item) {
            Timeline timeline = item.getTimeline();

            // Styling depends on the timeline type; unknown types keep the layout defaults
            TimelineStyle style = TimelineStyleCache.with(fragment.getContext())
                    .getStyle(timeline.type);
            // Only the icon, background and text colours depend on the style. Title and time text
            // are set even when no style is found.
            if (style != null) {
                icon.setImageResource(style.getIconResId());
                content.setBackgroundResource(style.getTextAppearanceResId());

                title.setTextColor(style.getTextColor());
                timeNode.setTextColor(style.getTextColor());
            }

            title.setText(timeline.title);
            timeNode.setText(timeline.timeNode);
        }
    }

    static class EmptyItem implements Item {

        @Override
        public int getViewType() {
            return 1;
        }
    }

    static class FooterItem implements Item {

        @Override
        public int getViewType() {
            return 3;
        }
    }

    /**
     * Wraps one timeline entry. It is the only row kind the holder fills with data.
     */
    static class TimelineItem implements Item {

        private final Timeline timeline;

        TimelineItem(Timeline timeline) {
            this.timeline = timeline;
        }

        public Timeline getTimeline() {
            return timeline;
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }
}
