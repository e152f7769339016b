/*
 * Lists collected psychology news in a RecyclerView with news rows, dividers and a footer that is
 * either a no-more marker or a load-more state. Callers change newsList and the flags through
 * replaceNews, addNews and setLoading, then call notifyDataSetChanged. The registered
 * NewsDataObserver then rebuilds items, which is the only list that counts, view types and binding
 * read. Each item type returns a fixed view type that onCreateViewHolder maps to its holder, and
 * each holder binds its own item together with the shared ItemCallback.
 */
package com.pridano.edu.ui.psy.collection;

import android.content.Context;
import android.edu.business.domain.psy.News;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.glide.GlideApp;
import com.pridano.edu.glide.GlideRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.pridano.edu.R;

/** 心理资讯收藏列表 */
public class PsyCollectionInfoAdapter extends BaseHolderAdapter<PsyCollectionInfoAdapter.BaseHolder> {

    /** 格式化 */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);

    /**
     * item回调接口
     */
    interface ItemCallback {
        void onItemAction(View view, int action, Object item);
        void onSelected(String id);
    }

    /** item listener */
    interface ItemListener {}

    /** viewType接口 */
    interface ViewTypeItem {
        /** viewType */
        int getViewType();
    }

    /** 展现的item */
    final List<ViewTypeItem> items;
    /**
     * Source list; NewsDataObserver derives items from it, so items is stale until the next
     * notifyDataSetChanged.
     */
    final List<News> newsList;

    /** 是否已经展现完毕 */
    boolean loading;
    /**
     * Chooses the footer: true adds a NoMoreItem, false adds a FooterItem.
     */
    boolean hasNoMore;
    private final Context context;

    /** 监听器 */
    private ItemCallback callback;
    /** item listener */
    private ItemListener itemListener;

    PsyCollectionInfoAdapter(Context context) {
        super(context);

        items = new ArrayList<>();
        newsList = new ArrayList<>();
        loading = false;
        this.context = context;

        // Registering the observer in the constructor means every notifyDataSetChanged rebuilds
        // items before rows are bound from it.
        dataObserver = new NewsDataObserver(this);
        itemListener = new ItemListenerImpl(this);

        registerAdapterDataObserver(dataObserver);
    }

    private RecyclerView.AdapterDataObserver dataObserver;

    public void setLoading(boolean loading){
        this.loading = loading;
    }

    /** 销毁所有 */
    public void destroy() {
        // After this the observer is gone, so later notifications no longer rebuild items.
        items.clear();
        newsList.clear();
        unregisterAdapterDataObserver(dataObserver);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Values are 0 for news, 1 for divider, 2 for no more and 3 for footer, matching
        // onCreateViewHolder.
        return items.get(position).getViewType();
    }

    /** 替换资讯列表 */
    void replaceNews(List<News> news, boolean hasNoMore) {
        newsList.clear();
        // Keeps the current loading flag, so a footer state set through setLoading stays until
        // something resets it.
        addNews(news, hasNoMore, loading);
    }

    /**
     * Only appends, and news must be non-null because addAll is called on it. Callers must notify
     * afterwards to rebuild items.
     */
    void addNews(List<News> news, boolean hasNoMore, boolean loading){
        newsList.addAll(news);

        this.hasNoMore = hasNoMore;
        this.loading = loading;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:{
                return new StandardHolder(context, parent);
            }
            case 1:{
                return new DividerHolder(context, parent);
            }
            case 2: {
                return new NoMoreHolder(context, parent);
            }
            case 3: {
                return new FooterLoadingHolder(context, parent);
            }
        }
        // Any other view type yields null.
        return null;
    }

    /**
     * 设置回调
     */
    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ViewTypeItem item = items.get(position);
        // The holder's generic item type is unchecked here; the view type from getItemViewType is
        // what makes each holder receive its own item class.
        holder.bind(context, item, callback, itemListener);
    }

    /** base holder */
    static abstract class BaseHolder<II extends ViewTypeItem> extends BaseViewHolder {
        BaseHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        /** bind item data */
        public void bind(Context context, II item, ItemCallback callback, ItemListener listener) {
            // nothing need do
        }
    }

    /** 没有更多(Footer) */
    static class NoMoreHolder extends BaseHolder<NoMoreItem> {

        NoMoreHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_footer_end);
        }
    }

    /** 更多(Footer) */
    static class FooterLoadingHolder extends BaseHolder<FooterItem> {

        ProgressBar progressBar;
        TextView txtMore;

        FooterLoadingHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_footer_loading);
        }

        @Override
        public void bind(Context context, FooterItem item, ItemCallback callback, ItemListener listener){
            super.bind(context, item, callback, listener);

            // With item.loading true, the progress bar is hidden, the error text shown and a click
            // listener attached. With false, the bar shows with the refresh text.
            progressBar.setVisibility(item.loading ? View.GONE : View.VISIBLE);
            if (!item.loading){
                txtMore.setText(context.getString(R.string.tag_refresh));
            } else {
                txtMore.setText(R.string.tag_error);
                itemView.setOnClickListener(new PsyCollectionFooterClickListener(this, callback, item));
            }
        }
    }

    /**
     * 资讯
     * */
    static class StandardHolder extends BaseHolder<NewsItem> {
        ImageView top;
        ImageView pic;
        TextView number;
        TextView title;
        TextView time;

        StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.counsel_item_info);
        }

        @Override
        public void bind(Context context, NewsItem item, ItemCallback callback, ItemListener listener) {
            super.bind(context, item, callback, listener);

            News information = item.news;
            // A null cover hides the image; Glide still loads null, so the fallback placeholder
            // applies.
            String cover = information.cover;
            SimpleDateFormat dmf = item.dateFormat;

            top.setVisibility(information.top ? View.VISIBLE : View.GONE);
            pic.setVisibility(cover != null ? View.VISIBLE:View.GONE);
            GlideRequest<Drawable> builder = GlideApp.with(context).load(cover);
            builder.fallbackId(R.drawable.img_placeholder);
            builder.placeholderId(R.drawable.img_placeholder);
            builder.into(pic);
            title.setText(information.title);

            // readNum is formatted into the psy_read string resource.
            number.setText(context.getString(R.string.psy_read, information.readNum));

            // Dates print as yyyy-MM-dd through the adapter's shared formatter.
            time.setText(dmf.format(information.timingTime));

            // Each bind attaches a new click listener that carries this row's news.
            itemView.setOnClickListener(new PsyCollectionNewsClickListener(this, callback, information));
        }
    }

    /** 分割item */
    static class DividerHolder extends BaseHolder<DividerItem> {

        DividerHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_common_separator);
        }
    }

    /** 资讯item */
    static class NewsItem implements ViewTypeItem {

        private News news;
        private SimpleDateFormat dateFormat;

        NewsItem(News news, SimpleDateFormat dateFormat) {
            this.news = news;
            this.dateFormat = dateFormat;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    /** 分割item */
    static class DividerItem implements ViewTypeItem {
        @Override
        public int getViewType() {
            return 1;
        }
    }

    /** 更多 */
    static class FooterItem implements ViewTypeItem {

        /**
         * Copied from the adapter's loading flag when the observer builds the footer.
         */
        private boolean loading;

        FooterItem(boolean loading) {
            this.loading = loading;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    /** 没有更多 */
    static class NoMoreItem implements ViewTypeItem {
        @Override
        public int getViewType() {
            return 2;
        }
    }
}
