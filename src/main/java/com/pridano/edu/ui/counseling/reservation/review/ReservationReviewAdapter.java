/*
 * Feeds a RecyclerView with review rows of several kinds, each described by a ReviewItem. An
 * item's getViewType number picks the holder built in onCreateViewHolder, and onBindViewHolder
 * binds that holder with the hosting fragment and the listener. The row count and types come only
 * from the items list. appendPage stores fetched reservations and the paging state in the separate
 * reservations list. A data observer is registered in the constructor and removed in destroy, so
 * each adapter needs a matching destroy call when its view goes away.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.content.Context;
import android.edu.business.domain.counseling.ReservationList;
import android.network.resty.domain.PageEntity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import app.statusbar.ViewGroupCache;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.styles.ReviewStyles;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import com.pridano.edu.R;

public class ReservationReviewAdapter extends BaseHolderAdapter<ReservationReviewAdapter.ReviewViewHolder> {
    /**
     * The rows on screen, one entry per adapter position. getItemCount and getItemViewType read
     * only this list, never reservations.
     */
    final List<ReviewItem> items = new ArrayList<>();

    /** 视图通知回调 */
    public interface ReviewListener {
        /** 获取重试 */
        void onRetry();

        void onItemSelected(String id);
    }

    /** 列表项 */
    public interface ReviewItem {
        /** 查询视图类型 */
        int getViewType();
    }

    private final ViewGroupCache subscriptions = new ViewGroupCache();
    /** 所在页面. */
    PageEntity.Page page;
    /** 是否正在加载更多 */
    boolean loading;
    private ReviewListener listener;

    /** 记录列表 */
    List<ReservationList> reservations = new ArrayList<>();
    /** 当前存档记录类型 */
    int archiveType = -1;
    /** 视图控制器 */
    private final android.support.v4.app.Fragment fragment;

    /**
     * dataObserver is declared further down, but as a field initializer it is already assigned
     * when this body runs, so registration never sees null.
     */
    ReservationReviewAdapter(Context context, android.support.v4.app.Fragment fragment) {
        super(context);
        this.fragment = fragment;
        registerAdapterDataObserver(dataObserver);
    }

    /** 设置存档记录类型 */
    public void setArchiveType(int archiveType) {
        this.archiveType = archiveType;
    }

    /** 清除已有数据. */
    public void clear() {
        // 清除记录
        page = null;
        // Only page and reservations are reset. The items list, and so the current row count, is
        // left unchanged.
        if( reservations != null ) {
            reservations.clear();
        }
    }
    /** 加载中 */
    void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** 销毁回收. */
    public void destroy() {
        // The observer is unregistered first, so clearing the lists afterwards reaches no observer
        // through this adapter.
        unregisterAdapterDataObserver(dataObserver);
        items.clear();
        if( reservations != null ) {
            reservations.clear();
        }
        subscriptions.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Returns -1 when there are no rows. The fragment's showLoadMore checks this before notifying
     * a change.
     */
    int getLastPosition() {
        return getItemCount() - 1;
    }
    /** 设置通知回调 */
    void setListener(ReviewListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the stored page, ends the loading state and adds the given reservations after any
     * earlier ones in their given order. Nothing is removed or de-duplicated, so a reload must go
     * through clear first.
     */
    void appendPage(PageEntity.Page page, List<ReservationList> reservations) {
        this.page = page;
        this.loading = false;
        for (ReservationList reservation : emptyIfNull(reservations)) {
            this.reservations.add(reservation);
        }
    }

   /**
    * Lets appendPage loop without a null check. A null list adds nothing, but it still updates
    * page and loading.
    */
   private List<ReservationList> emptyIfNull(List<ReservationList> reservations) {
       return reservations == null ? Collections.<ReservationList>emptyList() : reservations;
   }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        final ReviewViewHolder holder;
        // The numbers match the getViewType values: 1 placeholder, 2 reservation row, 3 loading
        // footer, 4 end footer, 5 detail footer, 6 archive row. Any other number returns null.
        switch (type) {
            case 1:
                holder = new PlaceholderHolder(context, parent);
                break;
            case 6:
                holder = new ArchiveHolder(context, parent);
                break;
            case 4:
                holder = new TitleHolder(context, parent);
                break;
            case 5:
                holder = new ViewDetailHolder(context, parent);
                break;
            case 3:
                holder = new LoadMoreHolder(context, parent);
                break;
            case 2:
                // Only this holder gets the listener when it is created. The others receive it on
                // each bind.
                holder = new ReservationReviewHolder(context, parent, listener);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        // bind gets the item without a type check. Each item's view type must therefore lead to
        // the holder that expects that item class, or the holder's cast fails at bind time.
        holder.bind(fragment, items.get(position), listener);
    }

    private RecyclerView.AdapterDataObserver dataObserver = new ReviewItemsObserver(this);

    static class PlaceholderItem implements ReviewItem {
        @Override
        public int getViewType() {
            return 1;
        }
    }

    static class TitleItem implements ReviewItem {

        @Override
        public int getViewType() {
            return 4;
        }
    }

    static class ArchiveItem implements ReviewItem {
        private ReservationList reservation;

        ArchiveItem(ReservationList reservation) {
            this.reservation = reservation;
        }

        @Override
        public int getViewType() {
            return 6;
        }
    }
    static class ViewDetailItem implements ReviewItem {

        @Override
        public int getViewType() {
            return 5;
        }

    }

    static class LoadMoreItem implements ReviewItem {

        @Override
        public int getViewType() {
            return 3;
        }

    }

    /**
     * The base bind does nothing. Holders that do not override it, such as the placeholder, end
     * and loading footers, show their layout as inflated.
     */
    public static abstract class ReviewViewHolder<TI extends ReviewItem> extends BaseViewHolder {

        ReviewViewHolder(Context context, ViewGroup parent, int layoutResId) {
            super(context, parent, layoutResId);
        }

        public void bind(android.support.v4.app.Fragment fragment, TI item, ReviewListener listener) {

        }
    }

    public static class PlaceholderHolder extends ReviewViewHolder<PlaceholderItem> {

        public PlaceholderHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.blank_placeholder);
        }
    }

    public static class TitleHolder extends ReviewViewHolder<TitleItem> {

        TitleHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_footer_end);
        }

    }

    public static class ArchiveHolder extends ReviewViewHolder<ArchiveItem> {

        TextView title;
        TextView time;
        TextView status;

        /**
         * One formatter per holder, reused across binds. createTime goes to Date, so it is read as
         * milliseconds since the epoch and shown to the minute in the device's default time zone.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);

        ArchiveHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_archive_item);
        }

        @Override
        public void bind(android.support.v4.app.Fragment fragment, ArchiveItem item, ReviewListener listener) {
            super.bind(fragment, item, listener);
            ReservationList reservation = item.reservation;
            title.setText(reservation.typeName);
            time.setText(dateFormat.format(new Date(reservation.createTime)));
            status.setText(reservation.statusName);
            // The status colour comes from ReviewStyles, looked up by the reservation's status
            // code with the row's context.
            status.setTextColor(ReviewStyles.with(itemView.getContext()).get(reservation.status).getColor());
            // The click listener is replaced on every bind, so a recycled row always acts on the
            // reservation it currently shows.
            itemView.setOnClickListener(new ArchiveClickListener(this,listener,reservation));
        }
    }

    public static class ViewDetailHolder extends ReviewViewHolder<ViewDetailItem> {

        ViewDetailHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_footer_detail);
        }

        @Override
        public void bind(android.support.v4.app.Fragment fragment, ViewDetailItem item, ReviewListener listener) {
            super.bind(fragment, item, listener);
            // Tapping the detail footer hands the holder and the listener to
            // LoadMoreClickListener.
            itemView.setOnClickListener(new LoadMoreClickListener(this,listener));
        }
    }

    public static class LoadMoreHolder extends ReviewViewHolder<LoadMoreItem> {

        LoadMoreHolder(Context context, ViewGroup parent) {
            // This holder has no bind override, so the loading footer is only the inflated layout.
            super(context, parent, R.layout.adapter_footer_loading);
        }

    }
}
