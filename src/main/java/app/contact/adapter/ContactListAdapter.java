/*
 * Flat contact list with a search row: setContacts stores the list, and a notifyDataSetChanged
 * call makes the registered ContactDataObserver rebuild items, whose view types 6, 2 and 3 map to
 * search, spell and contact holders. destroy clears the rows and detaches the observer, so later
 * notify calls no longer rebuild.
 */
package app.contact.adapter;

import android.content.Context;
import android.im.repository.domain.BaseContact;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.contact.holder.ContactSpellViewHolder;
import app.contact.holder.ContactViewHolder;
import app.contact.holder.ItemViewHolder;
import app.im.list.ItemActionListener;
import app.im.res.LayoutRes;

import java.util.List;

public class ContactListAdapter extends BaseContactAdapter<ItemViewHolder> {
    private ItemActionListener listener;
    List<BaseContact> contacts;
    /**
     * Field initializers run right after super returns, so the observer exists before the
     * constructor registers it.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new ContactDataObserver(ContactListAdapter.this);

    public ContactListAdapter(Context context) {
        super(context);
        registerAdapterDataObserver(dataObserver);
    }

    public void setContacts(List<BaseContact> contacts) {
        // Only stores the reference; rows change after notifyDataSetChanged.
        this.contacts = contacts;
    }

    public void destroy() {
        items.clear();
        unregisterAdapterDataObserver(dataObserver);
    }

    @Override
    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new ContactSpellViewHolder(context, parent);
            case 3:
                return new ContactViewHolder(context, parent);
            case 6:
                return new SearchViewHolder(context, parent);
        }
        // Any other view type, including 5 for FooterItem, yields no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(context, items.get(position), listener);
    }

    static class SearchViewHolder extends ItemViewHolder<SearchItem> {
        public SearchViewHolder(Context context, ViewGroup parent) {
            super(context, parent, LayoutRes.im_adapter_search);
        }

        @Override
        public void bind(Context context, SearchItem item, ItemActionListener listener) {
            super.bind(context, item, listener);

            // A new listener is attached on every bind, so a recycled row forwards to the listener
            // of its latest bind.
            itemView.setOnClickListener(new SearchClickListener(this, listener));
        }
    }
}
