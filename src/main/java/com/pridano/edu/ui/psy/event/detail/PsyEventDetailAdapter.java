/*
 * Shows one event's detail as a mixed list: a header with cover and status, icon-and-text rows,
 * intro text, registration totals and dividers. Rows are plain ListItem objects kept in items,
 * which ItemsObserver rebuilds on each full data change. getItemCount and getItemViewType read
 * that list, and onCreateViewHolder maps each view type number to a holder class. Every holder
 * receives the same bind call with its row object and the page callback. The owner refreshes the
 * list with setEventDetail then notifyDataSetChanged, and calls destroy to detach the observer.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.content.Context;
import android.edu.business.domain.psy.EventDetail;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.event.EvaluateItem;
import com.pridano.edu.event.PsychologicalEventLoader;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.pridano.edu.R;

/**
 * 活动详情页面
 */
public class PsyEventDetailAdapter extends BaseHolderAdapter<PsyEventDetailAdapter.BaseHolder> {
    // 日期格式化类
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);

    // 页面信息的回调
    interface EventCallback {

        void onPhoneClick(String phone);

        void onPicClick(int position, List<String> imageList);

        void onLocationClick(String address, double longitude, double latitude);
    }

    // 页面事件监听
    private EventCallback callback;

    /**
     * Read by ItemsObserver during each rebuild; it holds whatever setEventDetail last stored, and
     * a null value produces an empty list.
     */
    EventDetail eventDetail;
    // 缓存事件
    final List<ListItem> items = new ArrayList<>();
    /**
     * Created during field initialisation with this adapter, before the constructor body registers
     * it.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new ItemsObserver(this);

    PsyEventDetailAdapter(Context context) {
        super(context);
        // From here on, each notifyDataSetChanged on this adapter also runs
        // ItemsObserver.onChanged, which rebuilds items.
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * After this call the list is empty and notifyDataSetChanged no longer rebuilds it, because
     * the observer is detached.
     */
    public void destroy() {
        items.clear();
        unregisterAdapterDataObserver(dataObserver);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row reports its own number. With a detail set, position 0 returns 0 (header),
        // position 7 returns 1 (intro) and position 9 returns 2 (totals).
        return items.get(position).getViewType();
    }

    public void setCallback(EventCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the detail; the rows change only when a later notifyDataSetChanged reaches
     * ItemsObserver.
     */
    void setEventDetail(EventDetail eventDetail) {
        this.eventDetail = eventDetail;
    }

    @Override
    public PsyEventDetailAdapter.BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PsyEventDetailAdapter.BaseHolder holder = null;
        // The cases must match the numbers the ListItem classes return: 0 header, 1 intro, 2
        // totals, 3 standard, 4 divider. Any other number leaves holder null.
        switch (viewType) {
            case 0:
                holder = new PsyEventDetailAdapter.HeaderHolder(context, parent);
                break;
            case 1:
                holder = new PsyEventDetailAdapter.IntroHolder(context, parent);
                break;
            case 2:
                holder = new PsyEventDetailAdapter.TotalHolder(context, parent);
                break;
            case 3:
                holder = new PsyEventDetailAdapter.StandardHolder(context, parent);
                break;
            case 4:
                holder = new PsyEventDetailAdapter.DividerHolder(context, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(PsyEventDetailAdapter.BaseHolder holder, int position) {
        // The holder is untyped here, so each row reaches the holder built for its view type only
        // while getViewType and the switch above agree.
        holder.bind(context, items.get(position), callback);
    }

    // ################################# ViewHolder ####################################
    abstract static class BaseHolder<T extends ListItem> extends BaseViewHolder {

        public BaseHolder(Context context, ViewGroup parent, int layoutRes) {
            super(context, parent, layoutRes);
        }

        public void bind(Context context, T t, EventCallback callback) {
        }
    }

    static class HeaderHolder extends BaseHolder<HeaderItem> {

        /**
         * Built once per holder from the context; it maps an activity status code to the colour
         * and background used on the status label.
         */
        private PsychologicalEventLoader statusResolver;

        TextView title;
        ImageView pic;
        TextView status;

        HeaderHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_event_detail_header);
            statusResolver = PsychologicalEventLoader.with(context);
        }

        @Override
        public void bind(Context context, HeaderItem headerItem, EventCallback callback) {
            super.bind(context, headerItem, callback);
            EventDetail eventDetail = headerItem.eventDetail;

            // The item chosen for this status code supplies the text colour resource and the
            // background drawable applied below.
            EvaluateItem evaluateItem = statusResolver.get(eventDetail.activityStatus);

            // The same placeholder image is shown while the cover loads and when the cover value
            // is null.
            GlideRequest<Drawable> request = GlideApp.with(context).load(eventDetail.cover);
            request.placeholderId(R.drawable.img_placeholder);
            request.fallbackId(R.drawable.img_placeholder);
            request.into(pic);

            title.setText(eventDetail.title);
            status.setTextColor(context.getResources().getColor(evaluateItem.getResId()));
            status.setText(eventDetail.activityStatusName);
            ViewCompat.setBackground(status, evaluateItem.getDrawable());
            // A new listener is made on each bind and captures this holder. The position it
            // reports is therefore the holder's adapter position at tap time, not at bind time.
            pic.setOnClickListener(new PicClickListener(this, callback, eventDetail));
        }
    }

    static class IntroHolder extends BaseHolder<IntroItem> {
        TextView introduction;

        IntroHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_event_detail_intro);
        }

        @Override
        public void bind(Context context, IntroItem introItem, EventCallback callback) {
            super.bind(context, introItem, callback);
            introduction.setText(introItem.intro);
        }
    }

    static class TotalHolder extends BaseHolder<TotalItem> {
        TextView registerNumber;
        TextView leaveNumber;
        LinearLayout leaveLayout;

        TotalHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_event_detail_total);
        }

        @Override
        public void bind(Context context, TotalItem totalItem, EventCallback callback) {
            super.bind(context, totalItem, callback);
            EventDetail eventDetail = totalItem.eventDetail;
            registerNumber.setText(String.valueOf(eventDetail.applyNum));
            // A limit of 0 hides the remaining-count block completely.
            leaveLayout.setVisibility(eventDetail.limitNum == 0 ? View.GONE : View.VISIBLE);
            // For example, limit 30 with 12 applicants shows 18, while limit 30 with 32 applicants
            // gives -2 and is shown as 0.
            int leave = eventDetail.limitNum - eventDetail.applyNum;

            leaveNumber.setText(String.valueOf(leave < 0 ? 0 : leave));
        }
    }

    static class StandardHolder extends BaseHolder<StandardItem> {
        ImageView icon;
        TextView content;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_event_detail_standard);
        }

        @Override
        public void bind(Context context, StandardItem standardItem, EventCallback callback) {
            super.bind(context, standardItem, callback);
            EventDetail eventDetail = standardItem.eventDetail;
            // Glide loads the row's drawable resource id into the icon.
            GlideApp.with(context).load(standardItem.iconRes).into(icon);

            content.setText(standardItem.content);

            // Every standard row gets a click listener. It receives this holder, the row's detail
            // (null except on the address row), the page callback and the row itself.
            itemView.setOnClickListener(new EventDetailItemClickListener(this, eventDetail, callback, standardItem));
        }
    }

    static class DividerHolder extends BaseHolder<DividerItem> {

        DividerHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_common_separator);
        }
    }

    // ################################# Item ###########################
    interface ListItem {
        /**
         * Must return one of the numbers handled in onCreateViewHolder.
         */
        int getViewType();
    }

    // ################################# 标题 ###########################
    static class HeaderItem implements ListItem {
        private EventDetail eventDetail;

        HeaderItem(EventDetail eventDetail) {
            this.eventDetail = eventDetail;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    // ################################# 介绍 ###########################
    static class IntroItem implements ListItem {
        private String intro;

        IntroItem(String intro) {
            this.intro = intro;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    // ################################# 总计 ###########################
    static class TotalItem implements ListItem {
        private EventDetail eventDetail;

        TotalItem(EventDetail eventDetail) {
            this.eventDetail = eventDetail;
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }

    // ################################# 标准+分割线 ###########################
    static class StandardItem implements ListItem {
        /**
         * ItemsObserver sets this to 1 on the phone row and 0 on the others.
         */
        int type;
        String content;
        /**
         * Drawable resource id shown in the row's icon.
         */
        private int iconRes;
        private EventDetail eventDetail;

        public StandardItem(int iconRes, String content, EventDetail eventDetail, int type) {
            this.iconRes = iconRes;
            this.content = content;
            this.eventDetail = eventDetail;
            this.type = type;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    static class DividerItem implements ListItem {

        @Override
        public int getViewType() {
            return 4;
        }
    }
}
