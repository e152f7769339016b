/*
 * Rebuilds InviteAdapter's item list from the adapter's current student each time the adapter
 * reports a full data change. This is the step that turns notifyDataSetChanged into rows.
 */
package com.pridano.edu.ui.invite;

import android.support.v7.widget.RecyclerView;
import com.pridano.edu.R;

class InviteDataObserver extends RecyclerView.AdapterDataObserver {
    final InviteAdapter adapter;

    InviteDataObserver(InviteAdapter adapter) {
        this.adapter = adapter;
    }

    // Rebuilds the item list from the current student, the footer is always added.
    @Override
    public void onChanged() {
        super.onChanged();
        // Clearing first keeps repeated notifications from appending duplicate rows.
        adapter.items.clear();

        // With a student, the list becomes header, inviter row, relationship row and footer, four
        // entries in all. Without one, it holds just the footer.
        if (adapter.student != null) {
            // The inviter and name fill the two format arguments of invite_header.
            String fmt = adapter.context.getString(R.string.invite_header, adapter.student.inviter, adapter.student.name);
            adapter.items.add(adapter.new HeaderItem(fmt));
            adapter.items.add(adapter.new ContentItem(adapter.context.getString(R.string.invite_person), adapter.student.inviter));
            adapter.items.add(adapter.new ContentItem(adapter.context.getString(R.string.invite_relative), adapter.student.relationship));
        }

        adapter.items.add(adapter.new FooterItem());
    }

}
