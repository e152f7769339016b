/*
 * Turns one ReportDetail into a vertical list of report rows. setReportDetail stores the detail,
 * and notifyDataSetChanged then makes ReportItemsObserver rebuild items. Each Item's getViewType
 * picks which holder onCreateViewHolder builds. Image rows are bound through bindWithCallback and
 * all other rows through bindCallbackItem, while the Callback reaches image and detail holders
 * when they are created. destroy empties the rows and detaches the observer.
 */
package com.pridano.edu.ui.psy.report;

import android.content.Context;
import android.edu.business.domain.Image;
import android.edu.business.domain.psy.FormFlowItem;
import android.edu.business.domain.psy.ReportDetail;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.ui.psy.report.detail.DetailHolder;
import app.statusbar.ViewGroupCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 心理报告的列表适配器。
 */
public class PsyReportAdapter extends BaseHolderAdapter<PsyReportAdapter.ReportViewHolder> {
    public PsyReportAdapter(Context context) {
        super(context);
        // Registering here makes every notifyDataSetChanged rebuild items from reportDetail; other
        // notify calls leave items as they are, because the observer overrides only onChanged.
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * After this runs, notifyDataSetChanged no longer rebuilds items, since the observer is gone;
     * viewPool is emptied as well.
     */
    public void destroy() {
        items.clear();
        unregisterAdapterDataObserver(dataObserver);
        viewPool.clear();
    }

    /**
     * 条目类型。
     */
    public interface Item {
        /**
         * Must return one of the view types that onCreateViewHolder handles.
         */
        int getViewType();
    }

    /**
     * 报告数据。
     */
    ReportDetail reportDetail;
    /**
     * 条目列表。
     */
    final List<Item> items = new ArrayList<>();
    /**
     * 监听器。
     */
    private Callback callback;
    private final ViewGroupCache viewPool = new ViewGroupCache();
    /**
     * 观察者。
     */
    private RecyclerView.AdapterDataObserver dataObserver = new ReportItemsObserver(this);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position must be below getItemCount, or items.get throws.
        return items.get(position).getViewType();
    }

    /**
     * 注册回调。
     *
     * @param callback 回调。
     */
    public void setCallback(Callback callback) {
        // Only holders created after this call get the callback, because image and detail holders
        // take it in their constructors; the fragment calls this before any data arrives.
        this.callback = callback;
    }

    /**
     * 注入数据。
     *
     * @param report 数据。
     */
    public void setReportDetail(ReportDetail report) {
        // Only stores the report; call notifyDataSetChanged to rebuild the rows.
        this.reportDetail = report;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReportViewHolder holder = null;
        // The mapping is 0 header, 1 separator, 4 images, 5 divider, 6 text, 7 unknown type, 8
        // list title, 9 space, 10 detail; any other value leaves holder null.
        switch (viewType) {
            case 0:
                holder = new HeaderHolder(context, parent);
                break;

            case 1:
                holder = new SeparatorHolder(context, parent);
                break;

            case 6:
                holder = new TextHolder(context, parent);
                break;

            case 4:
                // The callback is fixed at creation, so a holder reused for another image row
                // keeps the callback it was built with.
                holder = new ImageHolder(context, parent, callback);
                break;

            case 5:
                holder = new DividerHolder(context, parent);
                break;

            case 10:
                holder = new DetailHolder(context, parent, callback);
                break;

            case 8:
                holder = new ListTitleHolder(context, parent);
                break;

            case 7:
                holder = new UnknownTypeHolder(context, parent);
                break;

            case 9:
                holder = new SpaceHolder(context, parent);
                break;

            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        // 图片条目
        if (holder.getItemViewType() == 4) {
            // The holder is a raw type, so the item reaches the holder's typed override without a
            // compile-time check; it must be of the class that holder expects, or a
            // ClassCastException follows.
            holder.bindWithCallback(items.get(position), callback);
        } else {
            // Holders that override neither bind method, such as separator, divider and space,
            // only show their fixed layout.
            holder.bindCallbackItem(items.get(position), callback);
        }
    }

    /**
     * Shows the fixed item_report_space layout; binding does nothing because the base bind methods
     * are empty.
     */
    public static class SpaceHolder extends ReportViewHolder<Item> {
        public SpaceHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_report_space);
        }
    }

    /**
     * 显示文本的条目数据。
     */
    public static class TextItem implements Item {
        /**
         * 条目的数据。
         */
        public FormFlowItem formItem;

        public TextItem(FormFlowItem formFlowItem) {
            formItem = formFlowItem;
        }

        /**
         * View type 6 makes onCreateViewHolder build a TextHolder for this item.
         */
        @Override
        public int getViewType() {
            return 6;
        }
    }

    public static class TextHolder extends ReportViewHolder<TextItem> {
        TextView title;
        TextView textView;

        public TextHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_report_text);
        }

        @Override
        public void bindCallbackItem(TextItem textItem, Callback callback) {
            super.bindCallbackItem(textItem, callback);
            // formItem must be non-null; its title and text go straight into the two views.
            FormFlowItem item = textItem.formItem;
            title.setText(item.title);
            textView.setText(item.text);
        }
    }

    /**
     * 显示图片的条目数据。
     */
    public static class ImageListItem implements Item {
        /**
         * 条目的标题。
         */
        public final String title;
        /**
         * 条目的图片列表。
         */
        public final List<Image> list;

        /**
         * The list is kept as given; ReportItemsObserver builds this item only when the list is
         * not empty.
         */
        public ImageListItem(String title, List<Image> images) {
            this.title = title;
            this.list = images;
        }

        @Override
        public int getViewType() {
            return 4;
        }
    }

    /**
     * Shows a titled grid of images through its own FlowImageAdapter, which is created once per
     * holder and refilled on every bind.
     */
    public static class ImageHolder extends ReportViewHolder<ImageListItem> {
        TextView title;
        RecyclerView imageRecycler;
        private FlowImageAdapter imageAdapter;

        public ImageHolder(Context context, ViewGroup parent, Callback callback) {
            super(context, parent, R.layout.item_report_image);

            imageAdapter = new FlowImageAdapter(context);
            imageAdapter.setCallback(callback);

            // Four columns: six images, for example, lay out as a row of four and then a row of
            // two.
            GridLayoutManager layout = new GridLayoutManager(context, 4);
            imageRecycler.setLayoutManager(layout);
            imageRecycler.setAdapter(imageAdapter);
        }

        private void bindImages(ImageListItem imageItem) {
            imageAdapter.setImages(imageItem.list);
            // Each bind replaces the nested adapter's images and notifies it, so a reused holder
            // shows the new row's images.
            imageAdapter.notifyDataSetChanged();
        }

        @Override
        public void bindWithCallback(ImageListItem imageItem, Callback callback) {
            // The callback argument is not used here; image clicks go to the callback given to the
            // constructor.
            super.bindWithCallback(imageItem, callback);
            bindImages(imageItem);
            title.setText(imageItem.title);
        }
    }

    /**
     * 分隔条目。
     */
    public static class SeparatorItem implements Item {
        @Override
        public int getViewType() {
            return 1;
        }
    }

    static
    class SeparatorHolder extends ReportViewHolder<SeparatorItem> {
        public SeparatorHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_report_separator);
        }
    }

    /**
     * 标题条目。
     */
    static
    class HeaderItem implements Item {
        /**
         * 报告创建时间。
         */
        private long createTime;
        /**
         * 被测人。
         */
        private String studentName;
        /**
         * 报告名称。
         */
        private String reportName;

        /**
         * createTime is read as milliseconds since the epoch when the header is formatted.
         */
        HeaderItem(long createTime, String testee, String reportName) {
            this.createTime = createTime;
            this.studentName = testee;
            this.reportName = reportName;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    static
    class HeaderHolder extends ReportViewHolder<HeaderItem> {
        /**
         * 时间。
         */
        TextView time;
        /**
         * 报告名。
         */
        TextView reportName;

        public HeaderHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_report_header);
        }

        /**
         * Formats in the device's default time zone: a createTime of 0 shows as 1970年01月01日 when
         * that zone is UTC.
         */
        private SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy年MM月dd日", Locale.SIMPLIFIED_CHINESE);

        @Override
        public void bindCallbackItem(HeaderItem item, Callback callback) {
            super.bindCallbackItem(item, callback);
            reportName.setText(item.reportName);
            // The formatted date is passed as the format argument of the report_print_dt string.
            time.setText(itemView.getContext().getString(R.string.report_print_dt,
                    dateFormat.format(new Date(item.createTime))));
        }
    }

    /**
     * 分割条目。
     */
    public static class DividerItem implements Item {
        @Override
        public int getViewType() {
            return 5;
        }
    }

    public static class DividerHolder extends ReportViewHolder<DividerItem> {
        public DividerHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_report_divider);
        }
    }

    /**
     * 列表的标题。
     */
    public static class ListTitleItem implements Item {
        /**
         * 标题文字。
         */
        String title;

        /**
         * View type 8 builds a ListTitleHolder; title has no constructor or setter, so code in
         * this package fills the field directly.
         */
        @Override
        public int getViewType() {
            return 8;
        }
    }

    /**
     * 列表标题条目。
     */
    public static
    class ListTitleHolder extends ReportViewHolder<ListTitleItem> {
        /**
         * 标题。
         */
        TextView title;

        public ListTitleHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_report_h_list_header);
        }

        @Override
        public void bindCallbackItem(ListTitleItem item, Callback callback) {
            super.bindCallbackItem(item, callback);
            title.setText(item.title);
        }
    }

    /**
     * Base for all report holders. The three bind methods do nothing, so each subclass overrides
     * the one its adapter calls: bindWithCallback for image rows and bindCallbackItem for the rest
     * in PsyReportAdapter, and bindItem in CountDataAdapter.
     */
    public static abstract class ReportViewHolder<T extends Item> extends BaseViewHolder {
        public ReportViewHolder(Context context, ViewGroup parent, int firstResId) {
            super(context, parent, firstResId);
        }

        public void bindItem(T item) {
        }

        public void bindWithCallback(T item, Callback callback) {

        }

        public void bindCallbackItem(T item, Callback callback) {

        }
    }

    /**
     * 监听器。
     */
    public interface Callback extends FlowImageAdapter.ImageUrlsListener {}
}
