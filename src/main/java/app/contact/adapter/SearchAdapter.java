/*
 * Lists the contacts whose nickname or phone contains a search keyword, with a single header row
 * above them. The caller sets contacts and keyword and then reports a full data change.
 * SearchDataObserver then filters them into items, which onCreateViewHolder and onBindViewHolder
 * read by view type. destroy empties the list and detaches the observer.
 */
package app.contact.adapter;

import android.content.Context;
import android.im.repository.domain.BaseContact;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.im.res.LayoutRes;
import app.im.list.ItemActionListener;
import app.im.list.ListItem;
import app.contact.holder.ContactViewHolder;
import app.contact.holder.ItemViewHolder;

import java.util.List;

/**
 * 搜索适配器
 */
public class SearchAdapter extends BaseContactAdapter<ItemViewHolder> {
    List<BaseContact> contacts;
    /**
     * setListener is overridden to store into this field, and onBindViewHolder reads the listener
     * from here.
     */
    private ItemActionListener listener;
    CharSequence keyword;
    private RecyclerView.AdapterDataObserver dataObserver = new SearchDataObserver(this);

    public SearchAdapter(Context context) {
        super(context);
        registerAdapterDataObserver(dataObserver);
    }

    public void setContacts(List<BaseContact> contacts) {
        this.contacts = contacts;
    }

    public void destroy() {
        items.clear();
        // After this, data-change notifications no longer rebuild items.
        unregisterAdapterDataObserver(dataObserver);
    }

    public void setKeyword(CharSequence keyword) {
        this.keyword = keyword;
    }

    public boolean hasResults() {
        // True as soon as any contact matched, because the header is only added together with a
        // match.
        return !items.isEmpty();
    }

    @Override
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    static class SearchHeaderViewHolder extends ItemViewHolder<SearchHeaderItem> {
        SearchHeaderViewHolder(Context context, ViewGroup parent) {
            super(context, parent, LayoutRes.im_adapter_search_header);
        }
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3:
                return new ContactViewHolder(context, parent);
            case 7:
                return new SearchHeaderViewHolder(context, parent);
        }
        // Any view type other than these two yields null.
        return null;
    }

    static class SearchHeaderItem implements ListItem {
        @Override
        public int getViewType() {
            return 7;
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(context, items.get(position), listener);
    }
}
