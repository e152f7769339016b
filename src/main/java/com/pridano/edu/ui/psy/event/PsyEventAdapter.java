/*
 * Adapter for the psychological activity list. The displayed rows come from items, where each
 * ViewItem reports a type code: 0 for a standard activity, 1 blank, 2 spacer, 3 loading footer and
 * 4 archive entry. onCreateViewHolder builds the holder that matches the code, and that holder
 * binds the item and installs click listeners that report to ItemCallback. addEvents and
 * replaceEvents only change the raw events list and the isEnd and loading flags, while the display
 * reads items alone. A ListRebuildObserver is registered with this adapter at construction;
 * callers call notifyDataSetChanged after changing data, and destroy clears both lists and
 * unregisters the observer.
 */
package com.pridano.edu.ui.psy.event;

import android.content.Context;
import android.edu.business.domain.psy.EventList;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.event.EvaluateItem;
import com.pridano.edu.event.PsychologicalEventLoader;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.pridano.edu.R;

/**
 * 心理活动列表适配器
 */
public class PsyEventAdapter extends BaseHolderAdapter<PsyEventAdapter.EventViewHolder> {
    /**
     * One static formatter is shared by all adapters; SimpleDateFormat keeps mutable state, so use
     * it only from the thread that binds rows.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);

    private final Context context;
    private ItemCallback callback;

    /**
     * Rows actually displayed; getItemCount, getItemViewType and onBindViewHolder read only this
     * list.
     */
    final List<ViewItem> items = new ArrayList<>();
    /**
     * Raw activity data: appended by addEvents, emptied by replaceEvents and destroy.
     */
    final List<EventList> events = new ArrayList<>();

    boolean isEnd;
    /**
     * Written by setLoading, addEvents and replaceEvents; replaceEvents keeps its current value.
     */
    boolean loading = false;

    // 档案类型
    int  archiveType = -1;

    /**
     * 订阅数据变更事件
     */
    private RecyclerView.AdapterDataObserver dataObserver = new ListRebuildObserver(this);

    public PsyEventAdapter(Context context, int archiveType) {
        super(context);
        this.context = context;
        this.archiveType = archiveType;

        // The observer stays registered until destroy is called.
        registerAdapterDataObserver(dataObserver);

    }

    /**
     * 设置数据加载状态
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * 销毁
     */
    public void destroy() {
        // After destroy getItemCount returns 0 until new rows are added to items.
        this.items.clear();
        this.events.clear();
        unregisterAdapterDataObserver(this.dataObserver);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position must lie within items; each ViewItem class returns a fixed code.
        return this.items.get(position).getViewType();
    }

    /**
     * 置换列表内容
     */
    public void replaceEvents(List<EventList> attrs,boolean isEnd) {
        this.events.clear();
        // Unlike a direct addEvents call, this keeps the adapter's current loading flag.
        addEvents(attrs, isEnd, this.loading);
    }

    /**
     * 添加活动内容
     */
    public void addEvents(List<EventList> attrs, boolean isEnd, boolean loading) {
        // Appends without clearing, and a null list makes addAll throw NullPointerException. isEnd
        // and loading are overwritten on each call, so they describe the latest page.
        this.events.addAll(attrs);
        this.isEnd = isEnd;
        this.loading = loading;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventViewHolder holder;

        // The codes match getViewType of the item classes; any other code returns a null holder.
        switch (viewType) {
            case 0:
                holder = new StandardHolder(context, parent);
                break;
            case 1:
                holder = new BlankHolder(this.context, parent);
                break;
            case 2:
                holder = new SpacerHolder(this.context, parent);
                break;
            case 3:  // 加载更多按钮
                holder = new FooterLoadingHolder(this.context, parent);
                break;
            case 4:
                holder = new ArchiveHolder(this.context, parent);
                break;
            default:
                holder = null;
        }

        return holder;
    }

    /**
     * 设置回调事件
     */
    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // bind is called through the raw holder type, so the item at this position must have the
        // class the holder expects, or the typed bind fails with ClassCastException.
        holder.bind(this.context, this.items.get(position), this.callback);
    }

    /*
     * 事件回调
     *
     */
    interface ItemCallback {
        void onLinkClick(String newsLink);  // 点击链接
        void onItemAction(View v, int position, Object item);  // 点击列表项
    }

    /**
     * 列表项
     *
     *
     */
    interface ViewItem {
        /**
         * Code that getItemViewType returns and onCreateViewHolder switches on; it must match one
         * of the cases there.
         */
        int getViewType();
    }

    /**
     * 空白块
     */
    static class BlankItem implements ViewItem {

        @Override
        public int getViewType() {
            return 1;
        }
    }

    /**
     * 间隔项
     */
    static class SpacerItem implements ViewItem {

        @Override
        public int getViewType() {
            return 2;
        }
    }

    /**
     * 正常内容项
     */
    static class StandardItem implements ViewItem {
        /**
         * Activity data and formatter that StandardHolder reads directly when binding.
         */
        private EventList events;
        private SimpleDateFormat dateFormat;

        StandardItem(EventList events, SimpleDateFormat dateFormat) {
            this.events = events;
            this.dateFormat = dateFormat;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    /**
     * 底部“加载更多”动作项
     */
    static class FooterLoadingItem implements ViewItem {
        /**
         * When true the footer hides its progress bar, shows tag_error and becomes clickable; when
         * false it shows the spinner and tag_refresh.
         */
        private boolean loading;  // 是否加载失败

        FooterLoadingItem(boolean loading) {
            this.loading = loading;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    /**
     * 档案列表项
     */
    static class EventItem implements ViewItem {
        /**
         * Activity shown as an archive row by ArchiveHolder.
         */
        private EventList event;

        EventItem(EventList event) {
            this.event = event;
        }

        @Override
        public int getViewType() { return 4;}
    }

    /**
     * 列表项视图
     */
    abstract static class EventViewHolder<T extends ViewItem> extends BaseViewHolder {
        EventViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        /**
         * The default does nothing, so BlankHolder and SpacerHolder only show their static
         * layouts.
         */
        public void bind(Context context, T item, ItemCallback callback) {
        }
    }

    /**
     * 空白块
     */
    static class BlankHolder extends EventViewHolder<BlankItem> {
        BlankHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_common_separator);
        }
    }

    /**
     * 间隔项
     */
    static class SpacerHolder extends EventViewHolder<SpacerItem> {
        SpacerHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_footer_end);
        }
    }

    /**
     * 正常内容项
     */
    static class StandardHolder extends EventViewHolder<StandardItem> {
        TextView number;
        TextView title;
        TextView time;
        TextView status;
        ImageView pic;

        private PsychologicalEventLoader statusStyles;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_event_standard);
            // The status style lookup is obtained once per holder and reused on every bind.
            statusStyles = PsychologicalEventLoader.with(context);
        }

        @Override
        public void bind(Context context, StandardItem item, ItemCallback callback) {
            super.bind(context, item, callback);

            final EventList infoObj = item.events;
            // Maps the activity status code to the text colour resource and background drawable
            // used for the status label.
            final EvaluateItem mark = statusStyles.get(infoObj.activityStatus);

            this.title.setText(infoObj.title);  // 设置标题
            // applyEndTime is read as epoch milliseconds by new Date and formatted with the item's
            // formatter into the psy_event_time string.
            this.time.setText(context.getString(R.string.psy_event_time, item.dateFormat.format(new Date(infoObj.applyEndTime))));
            // applyNum is inserted into the psy_event_number string.
            this.number.setText(context.getString(R.string.psy_event_number, infoObj.applyNum));
            // 状态显示
            this.status.setText(infoObj.activityStatusName);
            this.status.setTextColor(context.getResources().getColor(mark.getResId()));
            ViewCompat.setBackground(this.status, mark.getDrawable());

            // Glide shows img_placeholder while the cover loads, and also when cover is null,
            // because that is the fallback.
            GlideRequest<Drawable> g = GlideApp.with(context).load(infoObj.cover);
            g.fallbackId(R.drawable.img_placeholder);
            g.placeholderId(R.drawable.img_placeholder);
            g.into(pic);

            // 点击事件
            itemView.setOnClickListener(new StandardClickListener(this, callback, infoObj));
        }

    }

    /**
     * 档案项
     */
    public static class ArchiveHolder extends EventViewHolder<EventItem> {
        /**
         * Each ArchiveHolder has its own formatter, using the same pattern as the adapter's static
         * one.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);

        TextView title;
        TextView time;
        TextView status;

        ArchiveHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_archive_item);
        }

        @Override
        public void bind(Context context, EventItem item, ItemCallback callback) {
            super.bind(context, item, callback);

            final EventList infoObj = item.event;


            this.title.setText(infoObj.title);  // 设置标题
            // Archive rows show beginTime in epoch milliseconds rather than applyEndTime, and they
            // hide the status label.
            this.time.setText(dateFormat.format(new Date(infoObj.beginTime)));
            // 状态显示
            this.status.setVisibility(View.GONE);


            // 点击事件
            itemView.setOnClickListener(new ArchiveClickListener(this, callback, infoObj));
        }
    }

    /**
     * 底部加载更多动作项
     */
    static class FooterLoadingHolder extends EventViewHolder<FooterLoadingItem> {
        ProgressBar progressBar;
        TextView txtMore;

        FooterLoadingHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_footer_loading);
        }

        @Override
        public void bind(Context context, FooterLoadingItem item, ItemCallback callback) {
            super.bind(context, item, callback);

            // Example: loading false keeps the spinner visible with the refresh text; loading true
            // hides it, shows the error text and installs a click listener.
            progressBar.setVisibility(item.loading ? View.GONE : View.VISIBLE);
            if (!item.loading) {
                txtMore.setText(context.getString(R.string.tag_refresh));
            } else {
                txtMore.setText(R.string.tag_error);
                itemView.setOnClickListener(new FooterLoadingClickListener(this, callback, item));
            }
        }
    }
}
