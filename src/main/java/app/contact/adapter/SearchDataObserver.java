/*
 * Filters SearchAdapter.contacts by the adapter's keyword into items whenever a full data change
 * is reported.
 */
package app.contact.adapter;

import android.im.repository.domain.BaseContact;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

class SearchDataObserver extends RecyclerView.AdapterDataObserver {
    final SearchAdapter adapter;

    SearchDataObserver(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();

        // 这个地方为什么要转化成item并保存items是因为=》方法onBindViewHolder(ItemViewHolder holder, int position)
        // 需要从items获得数据
        if (TextUtils.isEmpty(adapter.keyword) || adapter.contacts == null || adapter.contacts.isEmpty()) {
            // An empty keyword shows nothing rather than every contact.
            return;
        }

        boolean headAdded = false;
        for (BaseContact contact : adapter.contacts) {
            // This is a plain, case-sensitive substring test on nickname or phone, and null
            // contacts fail both sides. With keyword "13", a contact with phone "13800" matches,
            // while one named "Bob" with no phone does not.
            if ((contact != null && !TextUtils.isEmpty(contact.nickName) && contact.nickName.contains(adapter.keyword))
                    || (contact != null && !TextUtils.isEmpty(contact.phone) && contact.phone.contains(adapter.keyword))) {

                // The header goes in once, just before the first match, so no matches means no
                // header.
                if (!headAdded) {
                    headAdded = true;
                    adapter.items.add(new SearchAdapter.SearchHeaderItem());
                }
                adapter.items.add(new BaseContactAdapter.ContactItem(contact, adapter.keyword));
            }
        }
    }
}
