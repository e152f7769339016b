/*
 * Rebuilds the adapter's rows from its contacts whenever notifyDataSetChanged fires: a search row
 * first, then each contact, with a letter heading wherever the first spell changes, e.g. spells A,
 * A, B give Search, A, contact, contact, B, contact.
 */
package app.contact.adapter;

import android.im.repository.domain.BaseContact;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

class ContactDataObserver extends RecyclerView.AdapterDataObserver {
    final ContactListAdapter adapter;

    ContactDataObserver(ContactListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        adapter.items.clear();

        if (adapter.contacts != null && !adapter.contacts.isEmpty()) {
            adapter.items.add(new BaseContactAdapter.SearchItem());
            String letter = null;
            for (BaseContact contact : adapter.contacts) {
                if (contact == null)
                    continue;
                // TextUtils.equals treats two nulls as equal, so leading contacts with a null
                // spell get no heading.
                if (!TextUtils.equals(contact.namePinyinFirstSpell, letter)) {
                    letter = contact.namePinyinFirstSpell;
                    adapter.items.add(new BaseContactAdapter.LetterItem(letter));
                }
                adapter.items.add(new BaseContactAdapter.ContactItem(contact));
            }
        }
    }
}
