/*
 * Shows a paged news list as a flat RecyclerView list of typed rows. Callers put News into
 * newsList through replaceNews or appendNews and then call notifyDataSetChanged. The registered
 * InfoDataObserver then rebuilds items from newsList, and getItemCount, getItemViewType and
 * onBindViewHolder all read that rebuilt list. Each row type maps to one holder class, and the
 * footer row offers a retry after a failed load.
 */
package com.pridano.edu.ui.psy.info;

import android.content.Context;
import android.edu.business.domain.psy.News;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pridano.edu.image.ImageLoader;
import com.pridano.edu.image.ImageRequest;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.pridano.edu.R;

public class PsyInfoAdapter extends BaseHolderAdapter<PsyInfoAdapter.BaseInfoHolder> {
    /**
     * One formatter shared by every NewsItem the observer creates; the pattern gives zero-padded
     * year-month-day text with no time part.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);

    private InfoActionCallback callback;
    private final Context context;

    /**
     * Rows in display order. Only InfoDataObserver adds to it, so it stays stale until a
     * data-change notification.
     */
    final List<ViewTypeItem> items = new ArrayList<>();
    /**
     * Read at rebuild time to choose between the end row and the loading footer.
     */
    boolean endReached;
    /**
     * News accumulated across pages; rows are derived from it.
     */
    final List<News> newsList = new ArrayList<>();
    /**
     * Copied into the footer item at rebuild time, so a change shows only after
     * notifyDataSetChanged.
     */
    boolean loadFailed = false;

    PsyInfoAdapter(Context context) {
        super(context);
        this.context = context;
        // dataObserver is declared at the bottom, but field initializers run right after
        // super(context) and before this body, so it is already set here.
        registerAdapterDataObserver(dataObserver);
    }

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    /**
     * Empties both lists and detaches the observer, so later change notifications no longer
     * rebuild rows.
     */
    public void destroy() {
        this.items.clear();
        this.newsList.clear();

        unregisterAdapterDataObserver(dataObserver);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be within items; the row's own type decides which holder
        // onCreateViewHolder builds.
        return items.get(position).getViewType();
    }

    void replaceNews(List<News> news, boolean endReached) {
        this.newsList.clear();
        // Starts a fresh news list but passes the current loadFailed through unchanged; like
        // appendNews, it does not notify.
        appendNews(news, endReached, loadFailed);
    }

    void appendNews(List<News> news, boolean endReached, boolean loadFailed) {
        // news must be non-null, since addAll throws NullPointerException on null.
        this.newsList.addAll(news);
        this.endReached = endReached;
        this.loadFailed = loadFailed;
    }

    @Override
    public BaseInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each constant maps to one holder whose bind expects the matching item class; any other
        // value falls through to null.
        switch (viewType) {
            case ViewTypeItem.TYPE_ITEM:
                return new StandardHolder(context, parent);
            case ViewTypeItem.TYPE_DIVIDER:
                return new DividerHolder(context, parent);
            case ViewTypeItem.TYPE_END:
                return new EndHolder(context, parent);
            case ViewTypeItem.TYPE_LOADING:
                return new FooterLoadingHolder(context, parent);
        }
        return null;
    }

    public void setCallback(InfoActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(BaseInfoHolder holder, int position) {
        // The holder is raw-typed here, so the item is passed unchecked. If a row's view type and
        // its holder ever disagree, the overriding bind throws ClassCastException on the wrong
        // item class.
        holder.bind(context, items.get(position), callback, itemListener);
    }

    /**
     * Actions supplied by the fragment; FooterRetryClickListener calls onRetry with the footer's
     * adapter position as the int argument.
     */
    interface InfoActionCallback {
        void openDetail(String link);

        void onRetry(View view, int type, Object object);
    }

    /**
     * RecyclerView pools holders by these values, so each row kind needs its own distinct number.
     */
    interface ViewTypeItem {
        int TYPE_ITEM = 0;
        int TYPE_DIVIDER = 1;
        int TYPE_END = 2;
        int TYPE_LOADING = 3;

        int getViewType();
    }

    static class DividerItem implements ViewTypeItem {
        @Override
        public int getViewType() {
            return TYPE_DIVIDER;
        }
    }

    static class NewsItem implements ViewTypeItem {
        private News news;
        private SimpleDateFormat dateFormat;

        NewsItem(News news, SimpleDateFormat dateFormat) {
            this.news = news;
            this.dateFormat = dateFormat;
        }

        @Override
        public int getViewType() {
            return TYPE_ITEM;
        }
    }

    static class EndItem implements ViewTypeItem {
        @Override
        public int getViewType() {
            return TYPE_END;
        }
    }

    static class FooterItem implements ViewTypeItem {
        /**
         * Snapshot of the adapter's flag taken when the observer built this row.
         */
        private boolean loadFailed;

        FooterItem(boolean loadFailed) {
            this.loadFailed = loadFailed;
        }

        @Override
        public int getViewType() {
            return TYPE_LOADING;
        }
    }

    /**
     * Base holder typed by the item it binds. The default bind does nothing, which is all the end
     * and divider rows need, since their layouts are static.
     */
    static abstract class BaseInfoHolder<II extends ViewTypeItem> extends BaseViewHolder {
        BaseInfoHolder(Context context, ViewGroup parent, int resId) {
            super(context, parent, resId);
        }

        public void bind(Context context, II item, InfoActionCallback callback, InfoItemListener listener) {

        }
    }

    static class EndHolder extends BaseInfoHolder<EndItem> {
        EndHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_footer_end);
        }
    }

    static class FooterLoadingHolder extends BaseInfoHolder<FooterItem> {
        /**
         * Package-private so the generated binding in this package can assign them.
         */
        ProgressBar progressBar;
        TextView txtMore;

        FooterLoadingHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_footer_loading);
        }

        @Override
        public void bind(Context context, FooterItem item, InfoActionCallback callback, InfoItemListener listener) {
            super.bind(context, item, callback, listener);
            // The spinner shows while another page may still come and is hidden once loading has
            // failed.
            progressBar.setVisibility(item.loadFailed ? View.GONE : View.VISIBLE);
            if (!item.loadFailed) {
                txtMore.setText(context.getString(R.string.tag_refresh));
            } else {
                txtMore.setText(R.string.tag_error);
                // Only the failed footer gets a click listener, and that listener starts the
                // retry.
                itemView.setOnClickListener(new FooterRetryClickListener(this, callback, item));
            }
        }
    }

    static class DividerHolder extends BaseInfoHolder<DividerItem> {
        DividerHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_common_separator);
        }
    }

    static class StandardHolder extends BaseInfoHolder<NewsItem> {
        /**
         * Package-private so PsyInfoAdapter$StandardHolder_ViewBinding can assign them.
         */
        TextView title;
        ImageView top;
        TextView number;
        TextView time;
        ImageView pic;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_info);
        }

        @Override
        public void bind(Context context, NewsItem item, InfoActionCallback callback, InfoItemListener listener) {
            super.bind(context, item, callback, listener);

            News news = item.news;
            String url = news.cover;
            SimpleDateFormat dateFormat = item.dateFormat;

            // The top image appears only for news whose top flag is set.
            top.setVisibility(news.top ? View.VISIBLE : View.GONE);
            ImageRequest<Drawable> builder = ImageLoader
                    .with(context)
                    .load(url);
            // The same drawable id is given as both fallback and placeholder.
            builder.fallbackId(2131231384);
            builder.placeholderId(2131231384);
            builder.into(pic);
            title.setText(news.title);
            // The read count is formatted into the psy_read string.
            number.setText(context.getString(R.string.psy_read, news.readNum));
            // SimpleDateFormat.format accepts only a Date or a Number of epoch milliseconds here,
            // and throws IllegalArgumentException for anything else.
            time.setText(dateFormat.format(news.timingTime));

            // Tapping the row hands this news and the callback to DetailClickListener.
            itemView.setOnClickListener(new DetailClickListener(this, callback, news));
        }
    }

    /**
     * Marker interface with no methods; DefaultInfoItemListener is passed through every bind.
     */
    interface InfoItemListener {

    }

    /**
     * Registered in the constructor and unregistered in destroy.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new InfoDataObserver(this);
    private InfoItemListener itemListener = new DefaultInfoItemListener(this);

}
