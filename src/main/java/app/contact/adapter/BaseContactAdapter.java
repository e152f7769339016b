/*
 * Base for the contact list adapters: the shared items list is the single source of rows, so its
 * size is the item count and each entry's getViewType code selects the view holder a subclass
 * creates. Subclasses rebuild items and bind rows by position from it. The nested item classes fix
 * the codes 2 for letter headings, 3 for contacts, 6 for the search row and 5 for the footer.
 */
package app.contact.adapter;

import android.content.Context;
import android.im.repository.domain.BaseContact;

import app.im.list.ItemActionListener;
import app.im.list.ListItem;
import app.paging.adapter.FooterAdapter;
import app.paging.adapter.FooterViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContactAdapter<VH extends FooterViewHolder> extends FooterAdapter<VH> {
    protected final Context context;
    protected final List<ListItem> items = new ArrayList<>();
    /**
     * ContactListAdapter and BaseHeaderAdapter declare their own listener field and override
     * setListener, so for them this field stays unset.
     */
    protected ItemActionListener listener;

    BaseContactAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws if position is outside 0 to size minus one, so items must not shrink without a
        // matching notify call.
        return items.get(position).getViewType();
    }

    public static class LetterItem implements ListItem {
        private final String text;

        LetterItem(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }

    public static class ContactItem implements ListItem {
        private BaseContact contact;
        private CharSequence keyword;

        public ContactItem(BaseContact contact) {
            this.contact = contact;
        }

        /**
         * Only this constructor sets keyword; with the single-argument one it stays null.
         */
        public ContactItem(BaseContact contact, CharSequence keyword) {
            this(contact);
            this.keyword = keyword;
        }

        public BaseContact getContact() {
            return contact;
        }

        public CharSequence getKeyword() {
            return keyword;
        }


        @Override
        public int getViewType() {
            return 3;
        }

    }

    public static class SearchItem implements ListItem {

        @Override
        public int getViewType() {
            return 6;
        }
    }

    public static class FooterItem implements ListItem {

        @Override
        public int getViewType() {
            return 5;
        }
    }

}
