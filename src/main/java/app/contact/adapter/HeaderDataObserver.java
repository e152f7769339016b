/*
 * Rebuilds HeaderContactListAdapter's rows on notifyDataSetChanged: one info card per entry of the
 * Contact's contactList, then letter headings and contacts grouped by first spell, then a footer.
 * For example, two infos and contacts with spells B and C give Info, Info, B, contact, C, contact,
 * Footer.
 */
package app.contact.adapter;

import android.im.repository.domain.BaseContact;
import android.im.repository.domain.ContactInfo;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import java.util.List;

class HeaderDataObserver extends RecyclerView.AdapterDataObserver {
    final HeaderContactListAdapter adapter;

    HeaderDataObserver(HeaderContactListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        adapter.items.clear();

        if (adapter.contact != null) {
            List<ContactInfo> infos = adapter.contact.contactList;
            if (infos != null && !infos.isEmpty()) {
                for (ContactInfo info : adapter.contact.contactList) {
                    // Null entries still get a card; its holder's bind returns early for them.
                    adapter.items.add(new HeaderContactListAdapter.ContactInfoItem(info));
                }
            }
        }

        if (adapter.contacts != null && !adapter.contacts.isEmpty()) {
            String letter = null;
            for (BaseContact contact : adapter.contacts) {
                if (null == contact)
                    continue;
                if (!TextUtils.equals(contact.namePinyinFirstSpell, letter)) {
                    letter = contact.namePinyinFirstSpell;
                    adapter.items.add(new BaseContactAdapter.LetterItem(letter));
                }
                adapter.items.add(new BaseContactAdapter.ContactItem(contact));
            }
        }
        // Added unconditionally, so with no contact data items holds just this footer, shown by
        // EmptyViewHolder.
        adapter.items.add(new BaseContactAdapter.FooterItem());
    }
}
