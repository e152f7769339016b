/*
 * Shows a paged list of relatives, pending or already reviewed, in a RecyclerView. Callers fill
 * the relatives list through setData or addData and then call notifyDataSetChanged. The registered
 * ItemsObserver then rebuilds the flat items list: each relative is preceded by a divider header,
 * and the list ends in either an end footer or a loading footer. getItemViewType takes each item's
 * view type, onCreateViewHolder maps that type to a holder, and each holder's bind draws its item
 * and wires taps to the ActionListener set by the fragment.
 */
package com.pridano.edu.ui.check;

import android.content.Context;
import android.edu.business.domain.Relative;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import com.pridano.edu.R;

public class CheckRelationAdapter extends BaseHolderAdapter<CheckRelationAdapter.ItemHolder> {

    /**
     * Receives user actions from rows: onReviewed comes from the pass and cancel buttons, and
     * onLoadMoreClick from the loading footer after a failed page load.
     */
    public interface ActionListener {

        void onReviewed(final int position, boolean result, final String id);

        void onLoadMoreClick(final View view, final int position, final Object data);

    }

    interface Item {

        int getViewType();

    }

    public static abstract class ItemHolder<I extends Item> extends BaseViewHolder {

        public ItemHolder(Context context, ViewGroup container, int layoutResId) {
            super(context, container, layoutResId);
        }

        /**
         * The default does nothing, so holders with static layouts, such as the header and the end
         * footer, need no override.
         */
        public void bind(Context context, final I item, final ActionListener listener) {

        }

    }

    static class HeaderItem implements Item {

        @Override
        public int getViewType() {
            return VIEW_TYPE_HEADER_HOLDER;
        }

    }

    static class RelativeItem implements Item {

        private Relative relative;

        RelativeItem(Relative relative) {
            this.relative = relative;
        }

        /**
         * Maps status to a label: 1 gives the ok text, 2 gives the cancel text, and any other
         * value, including pending 0, gives an empty string.
         */
        String getStatusText(final Context context) {
            String result = "";
            switch (relative.status) {
                case 1:
                    result = context.getResources().getString(R.string.relation_result_ok);
                    break;
                case 2:
                    result = context.getResources().getString(R.string.relation_result_cancel);
                    break;
            }
            return result;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_NORMAL_HOLDER;
        }

    }

    static class NormalHolder extends ItemHolder<RelativeItem> {

        TextView title;
        TextView relationship;
        TextView phone;
        ImageView line;
        TextView pass;
        TextView cancel;
        RelativeLayout handleLayout;
        TextView result;

        public NormalHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.adapter_check_relation);
        }

        @Override
        public void bind(Context context, RelativeItem item, ActionListener listener) {
            super.bind(context, item, listener);
            Relative relative = item.relative;
            if (relative != null) {
                // a relative with status 0 still waits for review
                boolean pending = false;
                if (relative.status == 0) {
                    pending = true;
                }
                // Pending rows show the line and the pass/cancel buttons and hide the result text.
                // Reviewed rows hide the buttons and show the label; the line keeps its space
                // through INVISIBLE while the button area collapses through GONE.
                line.setVisibility(pending ? View.VISIBLE : View.INVISIBLE);
                handleLayout.setVisibility(pending ? View.VISIBLE : View.GONE);
                result.setVisibility(pending ? View.GONE : View.VISIBLE);
                title.setText(relative.title);
                relationship.setText(relative.relationName);
                phone.setText(relative.mobile);
                result.setText(item.getStatusText(context));
                if (null != listener) {
                    // The position is read at bind time and stored in both click listeners, which
                    // later pass it to onReviewed.
                    final int position = getAdapterPosition();
                    pass.setOnClickListener(new PassClickListener(this, listener, position, relative));
                    cancel.setOnClickListener(new CancelClickListener(this, listener, position, relative));
                }
            }
        }

    }

    static class FooterLoadingItem implements Item {

        /**
         * This flag is copied from the adapter's loadFailed when items are rebuilt; true switches
         * the footer to a tap-to-retry state.
         */
        private boolean loadFailed;

        FooterLoadingItem(boolean loadFailed) {
            this.loadFailed = loadFailed;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_FOOTER_LOADING_HOLDER;
        }

    }

    static class FooterEndItem implements Item {

        @Override
        public int getViewType() {
            return VIEW_TYPE_FOOTER_END_HOLDER;
        }

    }

    static class FooterLoadingHolder extends ItemHolder<FooterLoadingItem> {

        ProgressBar progressBar;
        TextView txtMore;

        FooterLoadingHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.adapter_footer_loading);
        }

        @Override
        public void bind(Context context, FooterLoadingItem item, ActionListener listener) {
            super.bind(context, item, listener);
            // While loading, the spinner shows with the refresh text. After a failure the spinner
            // hides, the error text appears and the whole row becomes a retry button.
            progressBar.setVisibility(item.loadFailed ? View.GONE : View.VISIBLE);
            if (!item.loadFailed) {
                txtMore.setText(R.string.tag_refresh);
            } else {
                txtMore.setText(R.string.schedule_error_click_refresh);
                itemView.setOnClickListener(new FooterLoadingClickListener(this, listener, item));
            }
        }

    }

    static class FooterEndHolder extends ItemHolder<FooterEndItem> {

        FooterEndHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.adapter_footer_end);
        }

    }

    static class HeaderHolder extends ItemHolder<HeaderItem> {

        HeaderHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.cell_line_divider);
        }

    }

    /**
     * These are the view types returned by the Item classes and switched on in onCreateViewHolder;
     * any other value yields a null holder.
     */
    private static final int VIEW_TYPE_NORMAL_HOLDER = 0;
    private static final int VIEW_TYPE_HEADER_HOLDER = 1;
    private static final int VIEW_TYPE_FOOTER_END_HOLDER = 2;
    private static final int VIEW_TYPE_FOOTER_LOADING_HOLDER = 3;

    /**
     * Holds the rows actually displayed. ItemsObserver rebuilds it from relatives, so direct edits
     * are lost on the next notifyDataSetChanged.
     */
    final List<CheckRelationAdapter.Item> items = new ArrayList<>();
    /**
     * Holds the source data across pages: setData resets it, and addData appends to it.
     */
    final List<Relative> relatives = new ArrayList<>();

    /**
     * ItemsObserver reads both flags to pick the footer: noMore gives the end footer, otherwise it
     * adds a loading footer carrying loadFailed.
     */
    boolean noMore;
    boolean loadFailed = false;

    private ActionListener listener;

    private RecyclerView.AdapterDataObserver dataObserver = new ItemsObserver(this);

    CheckRelationAdapter(Context context) {
        super(context);
        this.registerAdapterDataObserver(dataObserver);
    }

    void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    /**
     * Empties both lists and detaches the observer, so later notifyDataSetChanged calls no longer
     * rebuild items.
     */
    public void destroy() {
        items.clear();
        relatives.clear();
        this.unregisterAdapterDataObserver(dataObserver);
    }

    /**
     * Writes the review outcome into the relative in place: success sets status 1, failure sets 2.
     * A negative position is ignored. The position must index a RelativeItem, since the cast fails
     * on headers or footers. Example: position 1 with success sets status 1, and the rebind shows
     * the ok label and hides the buttons.
     */
    void updateStatus(final int position, boolean success) {
        if (position >= 0) {
            RelativeItem item = (RelativeItem) items.get(position);
            if (item != null) {
                Relative relative = item.relative;
                if (relative != null) {
                    relative.status = success ? 1 : 2;
                }
            }
            // notifyItemChanged does not reach the observer's onChanged, so items is not rebuilt;
            // the row simply rebinds the changed relative.
            notifyItemChanged(position);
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

    /**
     * Replaces the data for a first page or a refresh and keeps the current loadFailed flag. The
     * caller must still call notifyDataSetChanged to rebuild items.
     */
    public void setData(List<Relative> newItems, boolean noMore) {
        relatives.clear();
        addData(newItems, noMore, loadFailed);
    }

    public void setActionListener(ActionListener l) {
        this.listener = l;
    }

    @Override
    public CheckRelationAdapter.ItemHolder onCreateViewHolder(ViewGroup container, int viewType) {
        CheckRelationAdapter.ItemHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_NORMAL_HOLDER:
                viewHolder = new CheckRelationAdapter.NormalHolder(context, container);
                break;
            case VIEW_TYPE_HEADER_HOLDER:
                viewHolder = new HeaderHolder(context, container);
                break;
            case VIEW_TYPE_FOOTER_END_HOLDER:
                viewHolder = new FooterEndHolder(context, container);
                break;
            case VIEW_TYPE_FOOTER_LOADING_HOLDER:
                viewHolder = new FooterLoadingHolder(context, container);
                break;
        }
        return viewHolder;
    }

    /**
     * Appends a page; newItems must be non-null because addAll is called on it. Rows change only
     * after notifyDataSetChanged.
     */
    void addData(List<Relative> newItems, boolean noMore, boolean loadFailed) {
        this.relatives.addAll(newItems);
        this.noMore = noMore;
        this.loadFailed = loadFailed;
    }

    @Override
    public void onBindViewHolder(CheckRelationAdapter.ItemHolder holder, int position) {
        // The raw holder type lets each holder receive its own Item subclass. The types match
        // because getItemViewType and onCreateViewHolder both derive from the same item.
        holder.bind(context, items.get(position), listener);
    }

}
